// Stand-in for TransportContext of Google's transport runtime (com.google.android.datatransport:
// transport-runtime). The served library holds its own SQLiteEventStore$$Lambda$9, which clashes
// with the project's copy, so it stays off the class path; this holds only what the stand-in needs.
package com.google.android.datatransport.runtime;

/**
 * The backend that events are sent to, named by its backend name.
 */
public final class TransportContext {
    private final String backendName;

    /**
     * The library builds contexts through builder(); this stub takes the name directly.
     */
    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}

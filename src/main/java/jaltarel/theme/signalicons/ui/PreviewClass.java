/*
 * Shows two preview lists of icon styles, one for WiFi and one for signal. Each list is fed by a
 * pair of parallel arrays in which entry i of the names matches entry i of the drawable IDs. The
 * WiFi list uses SimpleListAdapter and answers taps with a toast, while the signal list uses
 * RightListAdapter and has no click handling.
 */
package jaltarel.theme.signalicons.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import jaltarel.theme.signalicons.R;

public final class PreviewClass extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.previews);
        // translucent status bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // let the layout extend into the display cutout area
        getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // These 21 names line up with the 21 slots of wifiIcons below, so adding a style means
        // inserting into both arrays at the same index; for example, "Dots Xed" at index 10 pairs
        // with dotsxed in wifiIcons[10].
        String[] wifiNames = {"4 Rings", "Bars", "Bend 3", "Bend 4", "Circles Dotted", "Circles filled", "Classic WiFi", "Dancing Circles", "Dots 3", "Dots 4", "Dots Xed", "Krack", "Lined", "OnePlus", "Pixel 4", "Rings", "Squizzy horizontal", "Squizzy h. wider", "Squizzy vertical", "Swift", "Triangle round big"};
        // The length must equal wifiNames.length, and any slot left unfilled stays null.
        Integer[] wifiIcons = new Integer[21];
        wifiIcons[0] = Integer.valueOf(R.drawable.fourrings);
        wifiIcons[1] = Integer.valueOf(R.drawable.bars);
        wifiIcons[2] = Integer.valueOf(R.drawable.bend3);
        wifiIcons[3] = Integer.valueOf(R.drawable.bend4);
        wifiIcons[4] = Integer.valueOf(R.drawable.circlesdotted);
        wifiIcons[5] = Integer.valueOf(R.drawable.circlesfilled);
        wifiIcons[6] = Integer.valueOf(R.drawable.classicwifi);
        wifiIcons[7] = Integer.valueOf(R.drawable.dancingcircles);
        wifiIcons[8] = Integer.valueOf(R.drawable.dots3);
        wifiIcons[9] = Integer.valueOf(R.drawable.dots4);
        // Kept in a local because the signal list reuses the same drawable at its index 8.
        int dotsXed = R.drawable.dotsxed;
        wifiIcons[10] = Integer.valueOf(dotsXed);
        wifiIcons[11] = Integer.valueOf(R.drawable.krack);
        wifiIcons[12] = Integer.valueOf(R.drawable.lined);
        wifiIcons[13] = Integer.valueOf(R.drawable.opnepluslogo);
        wifiIcons[14] = Integer.valueOf(R.drawable.pixel4wifi);
        wifiIcons[15] = Integer.valueOf(R.drawable.ringswifi);
        wifiIcons[16] = Integer.valueOf(R.drawable.squizzyhorizont);
        wifiIcons[17] = Integer.valueOf(R.drawable.squizzyhorizontalwider);
        wifiIcons[18] = Integer.valueOf(R.drawable.squizzyvertical);
        wifiIcons[19] = Integer.valueOf(R.drawable.swift);
        wifiIcons[20] = Integer.valueOf(R.drawable.trriangleroundbig);
        ListView listView = findViewById(R.id.listview_wifi);
        listView.setAdapter(new SimpleListAdapter(this, wifiNames, wifiIcons));
        // The toast text comes from the adapter's item and item ID for the tapped row, so what it
        // shows depends on SimpleListAdapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(PreviewClass.this, "Click on " + parent.getItemAtPosition(position) + " its item id " + parent.getItemIdAtPosition(position), Toast.LENGTH_LONG).show();
            }
        });
        // There are 13 names and 13 icons here, paired by index through the order of the inline
        // initializer; for example, "Dots Xed" at index 8 uses the shared dotsXed drawable.
        String[] signalNames = {"Arrows", "Audi", "Bars round", "Circles dotted", "Circles filled", "Circles lined", "Crooked", "Dots 3", "Dots Xed", "Krack", "OnePlus Logo", "Pixel 4", "Rings"};
        Integer[] signalIcons = {Integer.valueOf(R.drawable.arrows), Integer.valueOf(R.drawable.audi), Integer.valueOf(R.drawable.bars_round), Integer.valueOf(R.drawable.circles_dotted), Integer.valueOf(R.drawable.circles_filled), Integer.valueOf(R.drawable.circles_lined), Integer.valueOf(R.drawable.crooked), Integer.valueOf(R.drawable.ic_dots3_signal), Integer.valueOf(dotsXed), Integer.valueOf(R.drawable.krack_signal), Integer.valueOf(R.drawable.op_logo), Integer.valueOf(R.drawable.pixel4), Integer.valueOf(R.drawable.rings)};
        ListView signalListView = findViewById(R.id.listview_signal);
        // No click listener is set on this list, so taps on signal rows get no response from this
        // activity.
        signalListView.setAdapter(new RightListAdapter(this, signalNames, signalIcons));
    }
}

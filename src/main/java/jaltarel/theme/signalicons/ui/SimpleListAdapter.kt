/*
 * Backs a list with rows built from simple_list_item. getView inflates one row per position and
 * sets the title text and image resource found at that index. title and imgid must have matching
 * lengths and order.
 */
package jaltarel.theme.signalicons.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import jaltarel.theme.signalicons.R

class SimpleListAdapter(private val context: Activity, private val title: Array<String>, private val imgid:
    Array<Int>) : ArrayAdapter<String>(context,
    R.layout.simple_list_item, title
) {
    //overriding the getView method
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val inflater = context.layoutInflater
        //referencing the layout xml file
        val rowView = inflater.inflate(R.layout.simple_list_item, null, true)
        // The view argument is never reused, so scrolling inflates a fresh row each time.
        val titleText = rowView.findViewById<TextView>(R.id.aNametxt)
        val imageView = rowView.findViewById<ImageView>(R.id.showofficon)
        // One position indexes both arrays, so an imgid shorter than title throws
        // ArrayIndexOutOfBoundsException.
        titleText.text = title[position]
        imageView.setImageResource(imgid[position])

        return rowView

    }
}

/*
 * List adapter whose rows pair a title with an image. getView inflates simple_list_item_right for
 * each position and fills it from title and imgid. The two arrays must line up index for index.
 */
package jaltarel.theme.signalicons.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import jaltarel.theme.signalicons.R

class RightListAdapter(private val context: Activity, private val title: Array<String>, private val imgid: Array<Int>) : ArrayAdapter<String>(context, R.layout.simple_list_item_right, title) {
    override fun getView(position: Int, view: View?, parent: ViewGroup): View{
        val inflater = context.layoutInflater
        // A new row is inflated on every call and the recycled view is ignored. With a null root,
        // the row's layout params are not resolved against the list.
        val rowView = inflater.inflate(R.layout.simple_list_item_right, null, true)
        val titleText: TextView = rowView.findViewById(R.id.aNametxt)
        val imageView = rowView.findViewById<ImageView>(R.id.showofficon)
        titleText.text = title[position]
        // If imgid is shorter than title, this throws ArrayIndexOutOfBoundsException for the extra
        // positions.
        imageView.setImageResource(imgid[position])

        return rowView
    }

}

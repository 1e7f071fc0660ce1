/*
 * Binds an Area's name into the item row's view-binding text field.
 */
package com.sysania.shotl.Presentation.View.Holders

import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Area
import com.sysania.shotl.databinding.ItemAreaBinding

class AreaHolder(private val binding: ItemAreaBinding): RecyclerView.ViewHolder(binding.root) {


    private val TAG = "AreaHolder"


    /**
     * Sets only the name; nothing else on the row changes.
     */
    fun render(area: Area){
        binding.holderAreaName.setText(area.name)
    }
}

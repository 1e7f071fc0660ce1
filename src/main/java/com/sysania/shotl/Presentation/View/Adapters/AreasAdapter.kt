/*
 * Shows a list of Area entities in a RecyclerView, with each row inflated from ItemAreaBinding and
 * filled by AreaHolder.render. Tapping a row sends its area to the hosting context, which must
 * implement IMapService.View, through clickGoToArea. Data arrives through setAreas, which swaps
 * the list reference and reports the new items as inserted from position 0.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Area
import com.sysania.shotl.Presentation.Contracts.IMapService
import com.sysania.shotl.Presentation.View.Holders.AreaHolder
import com.sysania.shotl.databinding.ItemAreaBinding

class AreasAdapter   constructor( private val context: Context):RecyclerView.Adapter<AreaHolder>() {
    private val TAG = "AreasAdapter"

    private var areas: List<Area> = mutableListOf()

    private lateinit var binding: ItemAreaBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaHolder {
        // Each call overwrites binding, so the field only holds the row inflated last; each holder
        // keeps its own binding. The row is inflated without a parent, so its layout params aren't
        // taken from the RecyclerView.
        binding = ItemAreaBinding.inflate(LayoutInflater.from(parent.context))
        return AreaHolder(binding)
    }

    override fun onBindViewHolder(holder: AreaHolder, position: Int) {
        val area = areas[position]
        holder.render(area)

        // The row's root (holder_area_layout) of the holder being bound, so a recycled row opens
        // its own area.
        holder.itemView.setOnClickListener {
            (context as IMapService.View).clickGoToArea(area)
        }
    }

    override fun getItemCount(): Int {
        return areas.size
    }

    fun setAreas(areasList: List<Area>) {
        this.areas = areasList
        // Only an insertion of the new list's size, starting at 0, is reported; for example, 3
        // areas give positions 0 to 2.
        notifyItemRangeInserted(0, areasList.size)
    }

}

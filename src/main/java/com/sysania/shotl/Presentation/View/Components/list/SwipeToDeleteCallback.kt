package com.sysania.shotl.Presentation.View.Components.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.sysania.shotl.R

/**
 * Swipe a row to the left to delete it; the subclass decides in onSwiped what the swipe does.
 * Rows cannot be dragged. While a row moves, the space it uncovers is painted red.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The color is read once, from the context given at construction.
     */
    private val background = Paint().apply { color = ContextCompat.getColor(context, R.color.alert_color_negative) }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        // dX is negative while the row moves left. At dX = -120 the red band spans the rightmost
        // 120 px of the row.
        if (dX < 0) {
            c.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), background)
        }
        // super runs after the rectangle is drawn, so the row is painted over it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}

/*
 * Feeds a RecyclerView of invite-task rows, one row per list entry, but the strings themselves are
 * never read, so each row's look depends only on its position.
 */
package com.telmelio.duanjuapp.coins.inviteuser.getvip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.databinding.ItemInviteUserTaskBinding

class InviteUserTaskAdapter(
    private val context: Context,
    private val list: List<String>
) : RecyclerView.Adapter<InviteUserTaskAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemInviteUserTaskBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemInviteUserTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // Only the final row shows lastCashTv, and every other row hides it explicitly because
            // a recycled holder may still be VISIBLE from an earlier bind. With three items,
            // position 2 shows it and positions 0 and 1 hide it.
            if (position == list.size - 1) {
                binding.lastCashTv.visibility = View.VISIBLE
            } else {
                binding.lastCashTv.visibility = View.GONE
            }
        }
    }

}

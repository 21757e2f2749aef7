/*
 * Wraps one row's binding, whose root view becomes the holder's item view.
 */
package tutorials

import androidx.recyclerview.widget.RecyclerView
import databinding.ListItemTutorialBinding

class TutorialViewHolder(val binding: ListItemTutorialBinding) : RecyclerView.ViewHolder(binding.root)

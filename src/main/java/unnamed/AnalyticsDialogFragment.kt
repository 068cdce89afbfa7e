package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import stasis.client.android.R

/**
 * Full-screen dialog showing whether analytics are collected, in a checkbox that changes it; the
 * flag is a LiveData the parent fragment (an ArgumentProvider) provides under the id given in the
 * dialog's arguments.
 */
class AnalyticsDialogFragment : DialogFragment() {
    val argumentsKey: String =
        "stasis.client_android.activities.fragments.settings.AnalyticsDialogFragment.arguments.key"

    val owner: AnalyticsDialogFragment = this

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog attaches the root view to its window.
        val binding: DialogAnalyticsBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_analytics, null, false)

        // The parent fragment of the [AnalyticsDialogFragment] must be an [ArgumentProvider]
        val provider = when (val parent = owner.parentFragment) {
            is ArgumentProvider -> parent
            else -> throw IllegalArgumentException(
                "Parent fragment [${parent?.javaClass?.simpleName}] is not a valid argument provider"
            )
        }

        // requireArguments throws if no arguments bundle was set. A bundle without this key fails
        // here.
        val key = owner.requireArguments().getString(argumentsKey)
            ?: throw IllegalArgumentException("Arguments key with ID [${argumentsKey}] not found")

        // getOrPut creates the entry only when it is absent, so the dialog and its parent share
        // one LiveData per key. A newly created entry has no value, and the checkbox keeps its
        // state until one is set.
        val data = provider.providedArguments().store.getOrPut(key) { MutableLiveData<Boolean>() } as LiveData<Boolean>
        data.map { value -> value }
            .observe(viewLifecycleOwner) { enabled ->
                binding.checkbox.isChecked = enabled
            }
        // A change of the checkbox goes back to the parent, which keeps it.
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            if (data.value != checked) (data as MutableLiveData<Boolean>).value = checked
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once super.onStart has run. A null dialog or window leaves
        // the layout unchanged.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}

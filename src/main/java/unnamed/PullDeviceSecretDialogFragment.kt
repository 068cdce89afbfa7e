/*
 * Builds the pull-device-secret dialog: it inflates the layout, checks that each required child
 * view is present, and packs the ones it uses into a PullDeviceSecretBinding. It then sets
 * listeners on the three password fields and on the show-remote-password text. Next it finds the
 * parent fragment as an ArgumentProvider and, using a key read from this fragment's own arguments,
 * takes a shared LiveData from the provider's concurrent store. It maps that LiveData and observes
 * it for the view's lifecycle, passing each value to PullStateHandler together with the binding.
 * When the dialog starts, its window is stretched to fill the screen.
 */
package unnamed

import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.ConcurrentHashMap
import stasis.client.android.R

/**
 * Full-screen dialog pulling the device secret from the server: local password and its
 * confirmation, an optional remote password, confirm and cancel, and progress. Its arguments come
 * from the parent fragment (an ArgumentProvider) under the id given in its own arguments.
 */
class PullDeviceSecretDialogFragment : DialogFragment() {
    val self = this
    /**
     * Name of the entry in this fragment's arguments whose string value is the key into the
     * provider's store; the same name also appears in the message when that entry is missing.
     */
    val argumentsKey = "stasis.client_android.activities.fragments.settings.PullDialogFragment.arguments.key"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing a null parent with attachToRoot false returns the layout root itself, which is
        // later cast to the ConstraintLayout the binding holds, but the container's layout params
        // are not applied.
        val view =
            inflater
                .inflate(
                    R.layout.dialog_device_secret_pull,
                    null,
                    false
                )

        // the ID of the view being looked up, reported if it is missing
        var missingId = R.id.pull_device_secret_buttons

        // Each step sets missingId before its lookup, so a return@bind leaves missingId naming the
        // first absent view for the report below. Some views are only checked for presence and are
        // not kept in the binding.
        run bind@{
            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? == null) return@bind

            missingId = R.id.pull_device_secret_cancel
            val cancel = ViewBindings.findChildViewById(view, missingId) as Button? ?: return@bind

            missingId = R.id.pull_device_secret_confirm
            val confirm = ViewBindings.findChildViewById(view, missingId) as Button? ?: return@bind

            missingId = R.id.pull_device_secret_confirm_container
            if (ViewBindings.findChildViewById(view, missingId) as LinearLayout? == null) return@bind

            missingId = R.id.pull_device_secret_controls_container
            if (ViewBindings.findChildViewById(view, missingId) as ScrollView? == null) return@bind

            missingId = R.id.pull_device_secret_in_progress
            val inProgress = ViewBindings.findChildViewById(view, missingId) as CircularProgressIndicator?
                ?: return@bind

            missingId = R.id.pull_device_secret_info
            val info = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind

            missingId = R.id.pull_device_secret_password
            val password = ViewBindings.findChildViewById(view, missingId) as TextInputLayout? ?: return@bind

            missingId = R.id.pull_device_secret_password_confirmation
            val passwordConfirm = ViewBindings.findChildViewById(view, missingId) as TextInputLayout? ?: return@bind

            missingId = R.id.pull_device_secret_password_confirmation_input
            if (ViewBindings.findChildViewById(view, missingId) as TextInputEditText? == null) return@bind

            missingId = R.id.pull_device_secret_password_input
            if (ViewBindings.findChildViewById(view, missingId) as TextInputEditText? == null) return@bind

            missingId = R.id.pull_device_secret_remote_password
            val remotePassword = ViewBindings.findChildViewById(view, missingId) as TextInputLayout? ?: return@bind

            missingId = R.id.pull_device_secret_remote_password_input
            if (ViewBindings.findChildViewById(view, missingId) as TextInputEditText? == null) return@bind

            missingId = R.id.pull_device_secret_show_remote_password
            val showRemotePassword = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind

            missingId = R.id.pull_device_secret_title
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) return@bind

            val root = view as ConstraintLayout
            val binding = PullDeviceSecretBinding(
                root,
                cancel,
                confirm,
                inProgress,
                info,
                password,
                passwordConfirm,
                remotePassword,
                showRemotePassword
            )

            // Each toggle listener gets this fragment and its own index, 0, 1 or 2, one for each
            // password field.
            password.setStartIconOnClickListener(PasswordToggleListener(this, 0))
            passwordConfirm.setStartIconOnClickListener(PasswordToggleListener(this, 1))
            remotePassword.setStartIconOnClickListener(PasswordToggleListener(this, 2))
            showRemotePassword.setOnClickListener(BindingClickListener(15, binding))

            // When there is no parent fragment, null is passed into the message in place of a
            // class name.
            val owner: Fragment = self
            val parent = owner.parentFragment
            val provider = parent as? ArgumentProvider
                ?: throw IllegalArgumentException(
                    TextJoin.join(
                        "Parent fragment [",
                        if (parent != null) parent.javaClass.simpleName else null,
                        "] is not a valid argument provider"
                    )
                )

            // requireArguments throws if the fragment was created without an arguments bundle.
            val arguments: BaseBundle = owner.requireArguments()
            val key = arguments.getString(argumentsKey)

            // If the key is absent, control skips to Checks.illegalArgument, which is given the
            // entry's name, and the method returns null.
            if (key != null) {
                @Suppress("UNCHECKED_CAST")
                val store = provider.providedArguments().store as ConcurrentHashMap<String, Any>

                // Get-or-create through putIfAbsent: if another caller stored a value for this key
                // first, that value is used, so every observer of a key shares one LiveData.
                var state = store[key]
                if (state == null) {
                    state = MutableLiveData<ArgumentsMarker>()
                    val existing = store.putIfAbsent(key, state)
                    if (existing != null) {
                        state = existing
                    }
                }

                @Suppress("UNCHECKED_CAST")
                val mapped = (state as LiveData<ArgumentsMarker>).map(KeyedMapper(18, key))
                // Observing with viewLifecycleOwner removes the observer when the view is
                // destroyed, and a new one is added on the next onCreateView.
                mapped.observe(viewLifecycleOwner, ObserverAdapter(PullStateHandler(binding, this, 0)))

                return root
            }

            Checks.illegalArgument(TextJoin.join("Arguments key with ID [", argumentsKey, "] not found"))
            return null
        }

        // Reached only after a lookup bailed out; getResourceName turns missingId into a readable
        // resource name for the message.
        ThrowHelper.nullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onStart() {
        super.onStart()

        // A value of -1 is MATCH_PARENT for both width and height. If the fragment is not showing
        // a dialog, dialog is null and nothing is changed.
        dialog?.window?.setLayout(-1, -1)
    }
}

package unnamed

import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import javax.crypto.AEADBadTagException
import stasis.client.android.R

/**
 * Renders the arguments a pull-device-secret dialog receives (kind 0): cancel closes the dialog;
 * confirm checks the passwords, shows progress and pulls the secret through the arguments, then
 * closes the dialog on success or brings the controls back on failure.
 */
class PullStateHandler(
    @JvmField val binding: PullDeviceSecretBinding,
    @JvmField val dialog: DialogFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arguments: Any?) {
        val args = arguments as PullDeviceSecretArguments

        binding.cancel.setOnClickListener { dialog.dismiss() }

        binding.confirm.setOnClickListener {
            val password = binding.password.editText?.text?.toString().orEmpty()
            val confirmation = binding.passwordConfirmation.editText?.text?.toString().orEmpty()
            // The remote password counts only when its field was revealed and filled.
            val remotePassword = binding.remotePassword.editText?.text?.toString()
                ?.takeIf { binding.remotePassword.visibility == View.VISIBLE && it.isNotEmpty() }

            binding.password.error =
                if (password.isEmpty()) dialog.getString(R.string.pull_device_secret_password_error) else null
            binding.passwordConfirmation.error =
                if (password != confirmation) dialog.getString(R.string.pull_device_secret_password_confirmation_error) else null

            if (password.isNotEmpty() && password == confirmation) {
                binding.confirm.isEnabled = false
                binding.inProgress.visibility = View.VISIBLE

                args.pullSecret.invoke(password, remotePassword, { result: Try<*> ->
                    binding.inProgress.visibility = View.GONE
                    binding.confirm.isEnabled = true
                    val context = binding.root.context
                    when (result) {
                        // The settings screen confirms a pull (ResultCallback).
                        is Success -> dialog.dismiss()
                        is Failure -> Toast.makeText(
                            context,
                            context.getString(R.string.toast_device_secret_pull_failed,
                                // as the bootstrap says it: a secret that the password doesn't decrypt
                                if (result.error is AEADBadTagException) context.getString(
                                    if (remotePassword != null) R.string.pull_device_secret_remote_password_wrong else R.string.pull_device_secret_password_wrong
                                ) else result.error.message ?: result.error.javaClass.simpleName),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            }
        }
    }
}

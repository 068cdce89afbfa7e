package unnamed;

import android.view.View;

/**
 * Click listener over a dialog's views, told apart by kind. Kind 15 (pull-device-secret dialog):
 * shows the remote password field and hides the link that revealed it.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int kind;
    public final PullDeviceSecretBinding binding;

    public BindingClickListener(int kind, PullDeviceSecretBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.remotePassword.setVisibility(View.VISIBLE);
        binding.showRemotePassword.setVisibility(View.GONE);
    }
}

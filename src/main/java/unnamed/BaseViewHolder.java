package unnamed;

import android.view.View;

/**
 * Adds nothing to BaseViewHolder2 beyond passing itemView through.
 */
public abstract class BaseViewHolder extends BaseViewHolder2
{
    public BaseViewHolder(View itemView)
    {
        super(itemView);
    }
}

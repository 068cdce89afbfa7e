/*
 * Describes a call that exposes its route, executes, cancels and reports I/O failures.
 */
package unnamed;

import java.io.IOException;

public interface AsyncCall
{
    public RouteInfo getRequest();
    
    public void onFailure(CallHandle ctx, IOException cause);
    
    public void execute();
    
    public void cancel();
}

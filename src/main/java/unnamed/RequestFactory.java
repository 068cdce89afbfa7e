/*
 * Makes a Request from given RequestParams; implementations decide the construction.
 */
package unnamed;

public interface RequestFactory {
  Request createRequest(RequestParams builder);
}

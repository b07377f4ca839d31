// Stand-in for the host (teach-pendant UI): what the host offers a view while it is created.
package host;

import com.ur.urcap.api.contribution.ViewAPIProvider;

/**
 * The views of this project ask nothing of the host while they are created.
 */
public class ViewAPIProviderImpl implements ViewAPIProvider {
}

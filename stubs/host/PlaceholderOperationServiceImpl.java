// Stand-in for the host (teach-pendant UI): the program tree's placeholder operations.
package host;

import com.ur.polyscope.program.PlaceholderOperationService;

/**
 * The host's placeholder operations.
 */
public class PlaceholderOperationServiceImpl implements PlaceholderOperationService {
}

// Stand-in for the host (teach-pendant UI): API context an installation node is created in.
package com.ur.urcap.api.contribution.installation;

/**
 * How an installation node contribution is being created.
 */
public interface CreationContext {
}

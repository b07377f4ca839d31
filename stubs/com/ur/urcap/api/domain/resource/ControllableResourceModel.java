// Stand-in for the host (teach-pendant UI): API resource model a plug-in may take control of.
package com.ur.urcap.api.domain.resource;

/**
 * A resource model whose resources a plug-in may take control of.
 */
public interface ControllableResourceModel extends ResourceModel {
}

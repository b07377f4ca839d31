package com.ur.polyscope.gripper.internal.gripper.toolbar;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.application.ViewComponent;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Makes the payload fields of the toolbar and of the program node from the host's optional
 * payload: a new editor view for each field and a new payload for it to start with.
 */
public class PayloadFieldBuilder {

    private final Provider<ViewComponent> payloadViewProvider;
    private final Provider<DomainComponent> payloadProvider;

    @Inject
    public PayloadFieldBuilder(@Named("optional-payload") Provider<ViewComponent> payloadViewProvider,
                               @Named("optional-payload") Provider<DomainComponent> payloadProvider) {
        this.payloadViewProvider = payloadViewProvider;
        this.payloadProvider = payloadProvider;
    }

    /**
     * Each call gives a new view, so the grip and release fields edit separately.
     */
    public ViewComponent createPayloadView() {
        return payloadViewProvider.get();
    }

    /**
     * Each call gives a new payload in the host's initial state.
     */
    public DomainComponent initialPayload() {
        return payloadProvider.get();
    }
}

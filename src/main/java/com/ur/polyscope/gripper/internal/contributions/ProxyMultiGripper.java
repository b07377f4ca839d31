/*
 * Creates proxy installation, program and toolbar services for every MultiGripperContribution in
 * the OSGi registry. It follows the same flow as the single-gripper proxy: existing services are
 * processed first, and a listener then catches later registrations. Each contribution is
 * configured once in setupProxy, with a thrown RuntimeException captured instead of propagated.
 * registerServices then wraps the contribution in a MultiGripperContributionAdapterImpl, so the
 * same proxy service classes used for single grippers can drive it. Each contribution gets its own
 * context, validity object and configuration, shared by its services.
 */
package com.ur.polyscope.gripper.internal.contributions;

import com.ur.polyscope.gripper.internal.gripper.ContributionConfigurationImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.MultiGripperContributionAdapterImpl;
import com.ur.polyscope.gripper.internal.gripper.installation.InstallationValid;
import com.ur.polyscope.gripper.internal.gripper.installation.ProxyGripperInstallationNodeService;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyGripperProgramNodeService;
import com.ur.polyscope.gripper.internal.gripper.toolbar.ProxyGripperToolbarService;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeFactory;
import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.MultiGripperContribution;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;

public class ProxyMultiGripper {
	
	private static final Logger LOG = LogFactory.createLogger(ProxyMultiGripper.class);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ProxyMultiGripper(final BundleContext context) {
		try {
			// Processing existing services first matters because the listener below handles
			// REGISTERED events only and would never see contributions that already exist.
			registerAlreadyAddedGripper(context);
			addGripperListener(context);
		} catch (InvalidSyntaxException e) {
			// The error can only come from addGripperListener after existing contributions were
			// proxied; those proxies stay registered, but new contributions are then ignored.
			LOG.error("MultiGripperContribution filter has wrong syntax", e);
		}
	}

	
	private void registerAlreadyAddedGripper(final BundleContext context) throws InvalidSyntaxException {
		// The null filter selects all MultiGripperContribution references; none found means the
		// loop does nothing.
		for (ServiceReference<MultiGripperContribution> gripperContributionReference : context.getServiceReferences(MultiGripperContribution.class, null)) {
			setupProxy(context, gripperContributionReference);
		}		
	}

	private void addGripperListener(final BundleContext context) throws InvalidSyntaxException {
		context.addServiceListener(new ServiceListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void serviceChanged(ServiceEvent event) {
				// Only new registrations trigger proxying; other event types fall through the
				// switch, leaving existing proxy services untouched.
				switch (event.getType()) {
					case ServiceEvent.REGISTERED:
						setupProxy(context, (ServiceReference<MultiGripperContribution>) event.getServiceReference());
						break;
				}				
			}

		}, "( | (objectClass=" + MultiGripperContribution.class.getName() + "))");
	}	
	
	private void setupProxy(BundleContext context, ServiceReference<MultiGripperContribution> gripperContributionReference) {
		// The service object is obtained through this bundle's context, counting this bundle as a
		// user of the contribution.
		MultiGripperContribution multiGripperContribution = context.getService(gripperContributionReference);
		
		ContributionConfigurationImpl contributionConfiguration = new ContributionConfigurationImpl();		
		// ex stays null when configuration succeeds; otherwise it holds the thrown
		// RuntimeException, and registration continues with a partly filled configuration.
		RuntimeException ex = null;
		try{
			multiGripperContribution.configureContribution(contributionConfiguration);
		}catch(RuntimeException e){
			ex = e;
		}
		
		registerServices(context, multiGripperContribution, contributionConfiguration, ex);
	}

    private void registerServices(final BundleContext context,
    		final MultiGripperContribution multiGripperContribution, ContributionConfigurationImpl contributionConfiguration, RuntimeException ex) {
    	// The context and InstallationValid are built once here and handed to several services, so
    	// they share state for this one contribution.
    	GripperContext gripperContext = new GripperContext();
        DriverNodeBuilder driverNodeEditBuilder = DriverNodeFactory.createBuilder();
        
        InstallationValid installationValid = new InstallationValid();
        
        // The multi-gripper adapter lets the unchanged single-gripper proxy services work with a
        // MultiGripperContribution through the shared GripperContributionAdapter type.
        GripperContributionAdapter gripperAdapter = new MultiGripperContributionAdapterImpl(multiGripperContribution);    	
        // Only the installation service receives the driver node builder and the captured
        // configuration exception.
        ProxyGripperInstallationNodeService installationNodeService = new ProxyGripperInstallationNodeService(driverNodeEditBuilder, gripperAdapter, gripperContext, installationValid, contributionConfiguration, ex);
    	context.registerService(SwingInstallationNodeService.class, installationNodeService, null);
    	// The program service shares installationValid with the installation service.
    	context.registerService(SwingProgramNodeService.class, new ProxyGripperProgramNodeService( gripperAdapter, gripperContext, installationValid, contributionConfiguration), null);
    	// The toolbar service gets the adapter, context and configuration, but not
    	// installationValid.
    	context.registerService(SwingToolbarService.class, new ProxyGripperToolbarService( gripperAdapter, gripperContext, contributionConfiguration), null);
    }
}

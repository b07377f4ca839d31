/*
 * Wraps an adapted gripper contribution as a Swing installation node service. It rethrows a stored
 * failure when the node is configured, caches the title, and builds the view with the
 * contribution's logo or a default one. Creating an installation node runs a fixed sequence: fetch
 * the title to surface contribution errors, configure gripper capabilities, store the gripper list
 * in the shared GripperContext, configure the installation through a proxy of the custom
 * user-input configuration, then build the node with a preamble generator. The custom
 * configuration made in that sequence is kept so that data-model reset calls can be forwarded to
 * it.
 */
package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.polyscope.gripper.internal.gripper.AbstractProxiedService;
import com.ur.polyscope.gripper.internal.gripper.ContributionConfigurationImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperCapabilitiesImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.GripperFeedbackCapabilitiesImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperListBuilderImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperListImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperSetProvider;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.gripper.internal.resources.ImageResource;
import com.ur.polyscope.installation.urcap.proxy.DataModelResetable;
import com.ur.polyscope.installation.urcap.proxy.Defined;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;
import com.ur.polyscope.installation.urcap.proxy.PreambleGeneratorService;
import com.ur.polyscope.installation.urcap.proxy.Updatable;
import com.ur.polyscope.tcp.urcap.TcpConfigurationFactory;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripperFeedbackCapabilities;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.ImageIcon;

/**
 * A <code><i>SwingInstallationNodeService</i></code> which wraps a gripper contribution and drives its
 * configuration callbacks when the installation node is created.
 */
public class ProxyGripperInstallationNodeService extends AbstractProxiedService implements
                                                                                          SwingInstallationNodeService,
                                                                                          DataModelResetable {
   /**
    * Static and filled by the injected setter below; configureGripper takes a fresh instance from
    * it on each node creation, so injection must happen before createInstallationNode runs.
    */
   private static Provider<GripperCapabilitiesImpl> gripperCapabilitiesProvider;

   //-- fields -----------------------------------------------------------------------------------------------------

   private final DriverNodeBuilder builder;

   /**
    * Receives every gripper callback; its contribution class also keys the TCP configuration, the
    * gripper list builder and toString.
    */
   private final GripperContributionAdapter service;

   /**
    * Shared by capabilities, feedback capabilities, the gripper list builder and the preamble
    * generator; it holds the registered params and the gripper set provider.
    */
   private final GripperContext gripperContext;

   /**
    * Cached on the first getTitle call, so a later call with another locale still returns the
    * first result.
    */
   private String title = null;


   /**
    * Receives the InstallationDefined of the most recent configureInstallation run.
    */
   private final InstallationValid installationValid;

   private final ContributionConfigurationImpl contributionConfiguration;
   /**
    * When non-null, configureContribution throws this same instance on every call.
    */
   private RuntimeException exceptionThrownDuringCreate;

   /**
    * Null until configureInstallation runs; instanceof is false on null, so until then update and
    * the reset methods do nothing.
    */
   private CustomUserInputConfiguration customConfiguration;

   /**
    * Static; used both for the installation's TCP configuration and by the gripper list builder.
    */
   private static TcpConfigurationFactory tcpConfigurationFactory;

   @Inject
   public static void setGripperCapabilitiesProvider(Provider<GripperCapabilitiesImpl> gripperCapabilitiesProvider) {
      ProxyGripperInstallationNodeService.gripperCapabilitiesProvider = gripperCapabilitiesProvider;
   }

   @Inject
   public static void setTCPConfigurationFactory(TcpConfigurationFactory tcpConfigurationFactory) {
      ProxyGripperInstallationNodeService.tcpConfigurationFactory = tcpConfigurationFactory;
   }

   //-- construction -----------------------------------------------------------------------------------------------

   /**
    * Construct a ProxyGripperInstallationNodeService for the given gripper contribution.
    *
    * @param service        - the adapted gripper contribution
    */
   public ProxyGripperInstallationNodeService(
         DriverNodeBuilder builder, GripperContributionAdapter service,
         GripperContext gripperContext, InstallationValid installationValid,
         ContributionConfigurationImpl contributionConfiguration,
         RuntimeException exceptionThrownDuringCreate) {

      super(service.getContributionClass());
      this.builder = builder;
      this.service = service;
      this.gripperContext = gripperContext;
      this.installationValid = installationValid;
      this.contributionConfiguration = contributionConfiguration;
      this.exceptionThrownDuringCreate = exceptionThrownDuringCreate;
   }

   //-- public SwingInstallationNodeService interface
   @Override
   public void configureContribution(ContributionConfiguration configuration)  {
      if (exceptionThrownDuringCreate != null) {
         throw exceptionThrownDuringCreate;
      }
   }

   @Override
   public String getTitle(Locale locale) {
      // If the contribution returns null, the contribution is asked again on the next call.
      if (title == null) {
         title = service.getTitle(locale);
      }
      return title;
   }

   @Override
   public SwingInstallationNodeView<? extends InstallationNodeContribution> createView(ViewAPIProvider apiProvider) {
      final ImageIcon logo = contributionConfiguration.getLogo();
      // A missing contribution logo falls back to the default logo resource.
      if (logo != null) {
         return builder.createView(apiProvider, logo);
      } else {
         return builder.createView(apiProvider, (ImageIcon) ImageResource.defaultLogo());
      }
   }

   private void checkForExceptionInGetTitle(Locale locale) {
      getTitle(locale); // might throw an exception thrown from the contribution class
   }

   @Override
   public InstallationNodeContribution createInstallationNode(final InstallationAPIProvider apiProvider,
                                                              SwingInstallationNodeView view, DataModel model,
                                                              CreationContext context) {
      // The title is fetched first so that an exception from the contribution surfaces before any
      // configuration state changes; only the first creation reaches the contribution because the
      // title is cached.
      checkForExceptionInGetTitle(apiProvider.getSystemAPI().getSystemSettings().getLocalization().getLocale());
      final GripperAPIProviderImpl gripperAPIProvider = new GripperAPIProviderImpl(apiProvider);
      // Order matters: the gripper list and installation configuration later read the
      // gripperContext that this step resets and fills.
      configureGripper(gripperAPIProvider, this.gripperContext);
      setMultiGrippers(gripperAPIProvider);
      configureInstallation(model, apiProvider, gripperAPIProvider);
      return createInstallationNodeContribution(view);
   }

   private void configureGripper(final GripperAPIProviderImpl gripperAPIProvider, final GripperContext gripperContext) {
      // A new capabilities object is initialised against the shared context for each node
      // creation.
      GripperCapabilitiesImpl gripperCapabilities = gripperCapabilitiesProvider.get();
      gripperCapabilities.init(gripperContext);
      GripperFeedbackCapabilities gripperFeedbackCapabilities = new GripperFeedbackCapabilitiesImpl(gripperContext);

      GripperConfigurationImpl gripperConfiguration =
            new GripperConfigurationImpl(gripperCapabilities, gripperFeedbackCapabilities);

      try {

         // Clears params held from an earlier creation before the contribution registers
         // capabilities again.
         gripperContext.resetParams();
         // Registration is allowed only while the contribution's configureGripper runs; the
         // finally block turns it off again even if the contribution throws.
         gripperContext.setCapabilityRegistrationAllowed(true);

         service.configureGripper(gripperConfiguration, gripperAPIProvider);
      } finally {
         gripperContext.setCapabilityRegistrationAllowed(false);
      }
   }

   private void setMultiGrippers(GripperAPIProvider gripperAPIProvider) {
      final GripperListBuilderImpl gripperListBuilder = new GripperListBuilderImpl(service.getContributionClass(),
            tcpConfigurationFactory, gripperContext);
      // The cast needs the contribution to return a GripperListImpl, otherwise a
      // ClassCastException is thrown.
      final GripperListImpl gripperList = (GripperListImpl) service.getGripperList(gripperListBuilder, gripperAPIProvider);
      final List<Gripper> grippers = gripperList.getGrippers();
      final GripperSetProvider gripperSetProvider = new GripperSetProviderImpl(grippers);

      // The grippers collected here become available to anything else sharing gripperContext.
      gripperContext.setGripperSetProvider(gripperSetProvider);
   }

   private void configureInstallation(DataModel model, InstallationAPIProvider apiProvider, GripperAPIProviderImpl gripperAPIProvider) {
      // A new InstallationDefined is made per run, so an error flag from an earlier creation does
      // not carry over.
      final InstallationDefined defined = new InstallationDefined();
      try {
         // Kept in a field so that node creation and the reset methods can reach it later.
         this.customConfiguration = builder.createCustomConfiguration(model);


         // The contribution gets only this proxy, not the underlying configuration.
         CustomUserInputConfiguration configuration = (CustomUserInputConfiguration)
               ProxyCustomUserInputConfiguration.createProxy(this.customConfiguration);
         // Registered before the contribution runs, so a failure below is still recorded on the
         // object installationValid holds.
         this.installationValid.setDefineable(defined);

         if (this.customConfiguration instanceof Defined) {
            defined.setCustomConfiguration((Defined) this.customConfiguration);
         }

         final TCPConfiguration tcpConfiguration = tcpConfigurationFactory.createTCPConfiguration(service.getContributionClass(), "");

         final SystemConfiguration systemConfiguration = new SystemConfigurationImpl(apiProvider);
         try {
            service.configureInstallation(configuration, systemConfiguration, tcpConfiguration, gripperAPIProvider);
         }
         finally {
            // Runs whether or not the contribution's configureInstallation throws.
            ProxyCustomUserInputConfiguration.throwOnUseOfProxy(configuration);
         }

      } catch (RuntimeException e) {
         // Marks the installation as not defined before the exception propagates to the caller of
         // createInstallationNode.
         defined.setError(true);
         throw e; // rethrow runtime exception
      }
   }

   private InstallationNodeContribution createInstallationNodeContribution(SwingInstallationNodeView view) {
      // Each preamble request writes the contribution's script first, then a feedback preamble
      // from a newly built generator over the shared context.
      final InstallationNodeContribution node = builder.createNodeContribution(new PreambleGeneratorService() {
         @Override
         public void generatePreamble(ScriptWriter writer) {
            service.generatePreambleScript(writer);
            final FeedbackPreambleGenerator feedbackPreambleGenerator = new FeedbackPreambleGenerator(gripperContext);
            feedbackPreambleGenerator.generatePreamble(writer);
         }
      }, view);
      // Runs after the node contribution exists.
      if (customConfiguration instanceof Updatable) {
         ((Updatable) customConfiguration ).update();
      }
      return node;
   }

   public String toString() {
      // Identifies the service by the contribution's class name.
      return service.getContributionClass().getName();
   }

   @Override
   public void finalizeDataModelReset() {
      // Only forwarded when the custom configuration supports reset; otherwise this does nothing.
      if (customConfiguration instanceof DataModelResetable) {
         ((DataModelResetable)customConfiguration).finalizeDataModelReset();
      }
   }

   @Override
   public boolean isFinalizeRequired() {
      // Returns false when no custom configuration exists yet or it does not support reset.
      if (customConfiguration instanceof DataModelResetable) {
         return ((DataModelResetable)customConfiguration).isFinalizeRequired();
      }
      return false;
   }

}

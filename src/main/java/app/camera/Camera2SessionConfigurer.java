/*
 * Fills a SessionConfig.Builder from one use case's configuration: any session config the use case
 * already carries is merged in first, then Camera2-specific options override or extend it. The
 * previous config supplies the default template type, its device and session state callbacks, its
 * capture callbacks and the base capture options. The Camera2 options then set the template type
 * and add a state callback of each kind, a wrapped capture callback, event callbacks and request
 * options. State callbacks are added only when not already in their lists, while capture callbacks
 * are appended without that check.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.List;

import camera.core.CaptureCallback;
import camera.core.CaptureConfig;
import camera.core.Config;
import camera.core.ImmutableConfig;
import camera.core.MutableConfig;
import camera.core.SessionConfig;
import camera.core.UseCaseConfig;
import options.RequestOptions;
import settings.Camera2Config;
import settings.EventCallbacks;

public final class Camera2SessionConfigurer implements SessionConfig.OptionUnpacker {
   /**
    * Shared instance: configure() keeps no fields of its own, so one object serves every call.
    */
   public static final Camera2SessionConfigurer INSTANCE = new Camera2SessionConfigurer();

   @Override
   public void configure(UseCaseConfig<?> useCaseConfig, SessionConfig.Builder sessionConfigBuilder) {
      // With no stored session config (null default), the builder starts from the default config's
      // template type and empty options.
      SessionConfig previousSessionConfig = useCaseConfig.getSessionConfig(null);
      Config previousTemplate = ImmutableConfig.EMPTY;
      int cameraAccessMode = SessionConfig.defaultConfig().captureConfig.templateType;
      if (previousSessionConfig != null) {
         cameraAccessMode = previousSessionConfig.captureConfig.templateType;

         for(CameraDevice.StateCallback deviceStateCallback : previousSessionConfig.deviceStateCallbacks) {
            if (!sessionConfigBuilder.deviceStateCallbacks.contains(deviceStateCallback)) {
               sessionConfigBuilder.deviceStateCallbacks.add(deviceStateCallback);
            }
         }

         for(CameraCaptureSession.StateCallback sessionStateCallback : previousSessionConfig.sessionStateCallbacks) {
            if (!sessionConfigBuilder.sessionStateCallbacks.contains(sessionStateCallback)) {
               sessionConfigBuilder.sessionStateCallbacks.add(sessionStateCallback);
            }
         }

         List<CaptureCallback> sessionCaptureCallbacks = previousSessionConfig.captureConfig.callbacks;
         sessionConfigBuilder.captureBuilder.addCallbacks(sessionCaptureCallbacks);
         previousTemplate = previousSessionConfig.captureConfig.options;
      }

      CaptureConfig.Builder captureBuilder = sessionConfigBuilder.captureBuilder;
      captureBuilder.getClass();
      // Assigns, rather than adds to, the capture builder's options, using a MutableConfig built
      // from the previous options. Options put on it before this call are dropped, and the
      // addOptions calls below layer on top of this base.
      captureBuilder.options = MutableConfig.from(previousTemplate);

      // A TEMPLATE_TYPE option wins; otherwise the previous config's template is used, or the
      // default config's when there was no previous config.
      int currentTemplate = useCaseConfig.retrieve(
         Camera2Config.TEMPLATE_TYPE,
         cameraAccessMode
      );
      sessionConfigBuilder.captureBuilder.templateType = currentTemplate;

      DefaultDeviceCallback deviceStateCallback2 = new DefaultDeviceCallback();
      // Without a DEVICE_STATE_CALLBACK option, a new DefaultDeviceCallback is created on each
      // call. The contains check only skips a callback object that is already in the list.
      CameraDevice.StateCallback cameraStateCallback2 = useCaseConfig.retrieve(
         Camera2Config.DEVICE_STATE_CALLBACK,
         deviceStateCallback2
      );
      if (!sessionConfigBuilder.deviceStateCallbacks.contains(cameraStateCallback2)) {
         sessionConfigBuilder.deviceStateCallbacks.add(cameraStateCallback2);
      }

      DefaultSessionCallback sessionStateCallback2 = new DefaultSessionCallback();
      CameraCaptureSession.StateCallback cameraSessionCallback2 = useCaseConfig.retrieve(
         Camera2Config.SESSION_STATE_CALLBACK,
         sessionStateCallback2
      );
      if (!sessionConfigBuilder.sessionStateCallbacks.contains(cameraSessionCallback2)) {
         sessionConfigBuilder.sessionStateCallbacks.add(cameraSessionCallback2);
      }

      DefaultCaptureCallback captureCallbackCameraSession = new DefaultCaptureCallback();
      CameraCaptureSession.CaptureCallback cameraCaptureCallbackSession = useCaseConfig.retrieve(
         Camera2Config.CAPTURE_CALLBACK,
         captureCallbackCameraSession
      );
      // Added on every call with no duplicate check; without a CAPTURE_CALLBACK option a fresh
      // DefaultCaptureCallback is wrapped.
      sessionConfigBuilder.addCaptureCallback(new CaptureCallbackWrapper(cameraCaptureCallbackSession));

      MutableConfig cameraCaptureCallbackSession2 = MutableConfig.create();
      Config.Option<EventCallbacks> captureRequestOptions = Camera2Config.EVENT_CALLBACKS;
      EventCallbacks captureBuilderDefault = EventCallbacks.empty();
      EventCallbacks capturedValue = useCaseConfig.retrieve(captureRequestOptions, captureBuilderDefault);
      // Inserted at OPTIONAL priority, with empty EventCallbacks when the use case sets none.
      cameraCaptureCallbackSession2.insert(captureRequestOptions, Config.Priority.OPTIONAL, capturedValue);
      sessionConfigBuilder.captureBuilder.addOptions(cameraCaptureCallbackSession2);

      // Request options derived from the whole use case config go in last, after the event
      // callbacks.
      RequestOptions requestOptions = RequestOptions.Builder.from(useCaseConfig).build();
      sessionConfigBuilder.captureBuilder.addOptions(requestOptions);
   }
}

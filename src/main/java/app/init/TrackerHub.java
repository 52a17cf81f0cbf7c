/*
 * Builds the tracking services from a list of factories and holds them in a map keyed by each
 * factory's key, in insertion order. The constructor runs the first loadServices pass
 * synchronously on the caller's thread. It then submits an InitTask, which runs the final pass on
 * the main thread and drops the factory list. Events and session ends also go through the executor
 * and are then posted to the main thread, where getService finds the "tildmp" service. If that
 * lookup throws, getService reports it to the caller's ErrorReporter.
 */
package app.init;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;


import app.tracking.DmpSdk;
import app.tracking.ErrorReporter;
import sdk.LoginResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class TrackerHub {
	/**
	 * Handler on the main looper that is used only to post Runnables, since handleMessage rejects
	 * every Message.
	 */
	public static final MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
	public static volatile TrackerHub instance = null;
	public final ExecutorService executor;
	public LinkedHashMap<String, DmpSdk<?>> services;
	public final Application application;
	public List<DmpSdk.DmpSdkFactory> factories;
	public TrackerHub(Application application, ExecutorService executor, HashMap<String, HashMap<String, String>> configService, ArrayList<DmpSdk.DmpSdkFactory> disableList) {
		this.application = application;
		// Factories are wrapped read-only and must be set before the first pass below, because
		// loadServices reads them.
		this.factories = Collections.unmodifiableList(disableList);
		this.loadServices(configService, false);
		this.executor = executor;
		// The final pass runs later: the executor takes the task, then posts it to the main
		// thread.
		executor.submit(new InitTask(configService, this));
	}

	public TrackerHub() {
		throw null;
	}

	/** The hub set up at start, or null before that. */
	public static TrackerHub getInstance() {
		return instance;
	}

	/** Sends one event to the "tildmp" service once the executor runs the task. */
	public final void push(ErrorReporter reporter, String eventName, String eventData) {
		executor.submit(new EventTask(this, reporter, eventName, eventData));
	}

	/** Ends the "tildmp" service's session once the executor runs the task. */
	public final void push(SessionEndErrorReporter reporter) {
		executor.submit(new SessionEndTask(this, reporter));
	}

	// The first pass creates the nsso/tp/tildmp/tpr trackers; the final pass creates all the others.
	public final void loadServices(HashMap<String, HashMap<String, String>> configService, boolean finalInit) {
		// The map is created once and sized to the factory count, so the final pass adds to the
		// same map instead of replacing it.
		if (services == null) {
			this.services = (new LinkedHashMap(factories.size()));
		}

		for (int i = 0; i < factories.size(); ++i) {
			DmpSdk.DmpSdkFactory factory = factories.get(i);
			DmpSdk service = null;
			String factoryKey = factory.key();
			// Null when the config has no entry for this key; the factory receives that null as it
			// is.
			HashMap<String, String> config = configService.get(factoryKey);

			// Keys are compared without case, so a factory keyed "TilDmp" is built in the first
			// pass and skipped in the final one.
			if ((factoryKey.equalsIgnoreCase("nsso") ||  factoryKey.equalsIgnoreCase("tildmp") || factoryKey.equalsIgnoreCase("tp") || factoryKey.equalsIgnoreCase("tpr")) && !finalInit) {
				service = factory.create(config, this);
				// A factory that returns null is skipped and leaves no entry for its key.
				if (service == null) {
					continue;
				}
				// A repeated key overwrites the earlier service stored under it.
				services.put(factoryKey, service);
			} else if (!factoryKey.equalsIgnoreCase("nsso") && !factoryKey.equalsIgnoreCase("tildmp") && !factoryKey.equalsIgnoreCase("tp") && !factoryKey.equalsIgnoreCase("tpr") && finalInit) {
				service = factory.create(config, this);
				if (service == null) {
					continue;
				}
				services.put(factoryKey, service);
			}
		}
		// The factory list is released only after the final pass, so that pass has to be the last
		// call.
		if(finalInit) {
			this.factories = null;
		}
	}

	/**
	 * The map lookup is case-sensitive and returns null for an unknown key. If the lookup throws,
	 * the reporter receives a LoginResult for the key and null is returned.
	 */
	public final DmpSdk<?> getService(String key, ErrorReporter errorReporter) {
		try {
			return (DmpSdk<?>) services.get(key);
		} catch (Exception e) {
			errorReporter.onSdkFailure(new LoginResult(key));
			return null;
		}
	}

	public static final class MainHandler extends Handler {
		public MainHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message message) {
			// Any Message sent to this handler fails at once with an AssertionError.
			throw new AssertionError("Unknown handler message received: " + message.what);
		}
	}
}

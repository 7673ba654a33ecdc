/*
 * Builds an AdRequest from an AdRequestConfig, copying the caller's settings and merging them with
 * the process-wide RequestConfiguration returned by c_2.a().f. Along the way it decides whether
 * the device is a test device, looks up the AdMob mediation extras, and walks the current stack to
 * record which outside class called loadAd on a known loader class. The shared INSTANCE has no
 * fields, so calls need no ordering.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

import sdk.RequestConfiguration;

public final class AdRequestBuilder {
    
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

    /**
     * Builds a low-level {@link AdRequest} out of the given object, adding some
     * shared global settings.
     */
    public final AdRequest buildRequest(Context context, AdRequestConfig config) {
        // Stays -1 when the config has no birthday; otherwise the Date's millisecond time is
        // passed on.
        long birthday = -1;

        if (config.birthday != null) {
            birthday = config.birthday.getTime();
        }

        List<String> keywords = null;

        // An empty keyword set yields null rather than an empty list; a non-empty one is copied
        // into an unmodifiable list so later edits to the config do not reach the request.
        if (!config.keywords.isEmpty()) {
            keywords = Collections.unmodifiableList(new ArrayList<>(config.keywords));
        }

        // Check the device against the local and global test device lists.
        boolean isTestDevice;
        {
            RequestConfiguration globalSettings = c_2.a().f;
            AdRequestHelper requestHelper = DeviceIdentifier.INSTANCE.stateHolder;
            String deviceId = AdRequestHelper.getDeviceId(context);

            // The per-request list is checked first, and the global list only when the device ID
            // is absent from it; a match in either makes this a test device.
            if (!config.testDevices.contains(deviceId)) {
                isTestDevice = false;

                Objects.requireNonNull(globalSettings);
                if (new ArrayList<>(globalSettings.testDeviceIds).contains(deviceId)) {
                    isTestDevice = true;
                }
            } else {
                isTestDevice = true;
            }
        }

        Location location = config.location;

        // Bundle.getBundle returns null when nothing is stored under the adapter's class name, so
        // mediationExtras may be null.
        Bundle mediationExtras = config.extras.getBundle(AdMobAdapter.class.getName());

        String searchKeyword = null;

        // Find the class that called loadAd on one of the known ad loader classes,
        // unless it lies within the app's own package.
        Context applicationContext = context.getApplicationContext();

        // Without an application context the stack walk is skipped and searchKeyword stays null.
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int index = 0;

            // Frames are scanned from the innermost outward; the last frame is never inspected
            // because a match needs a following frame, which holds the class that called loadAd.
            while (true) {
                if (index + 1 < stackTrace.length) {
                    StackTraceElement stackElement = stackTrace[index];
                    String className = stackElement.getClassName();

                    if ("loadAd".equalsIgnoreCase(stackElement.getMethodName())) {
                        boolean hasAdMethod =
                                AdRequestHelper.loaderClassA.equalsIgnoreCase(className)
                                || AdRequestHelper.loaderClassB.equalsIgnoreCase(className)
                                || AdRequestHelper.loaderClassC.equalsIgnoreCase(className)
                                || AdRequestHelper.loaderClassD.equalsIgnoreCase(className)
                                || AdRequestHelper.loaderClassE.equalsIgnoreCase(className)
                                || AdRequestHelper.loaderClassF.equalsIgnoreCase(className);

                        if (hasAdMethod) {
                            searchKeyword = stackTrace[index + 1].getClassName();
                            break;
                        }
                    }

                    index++;
                    continue;
                }

                // Reached when no frame matched, so no caller is recorded.
                searchKeyword = null;
                break;
            }

            if (packageName == null) {
                searchKeyword = null;
            } else {
                // Keeps at most the first three dot-separated segments of the package name, e.g.
                // com.example.app.debug becomes com.example.app, while a.b stays a.b.
                StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
                StringBuilder appIdentifierBuilder = new StringBuilder();

                if (tokenizer.hasMoreElements()) {
                    appIdentifierBuilder.append(tokenizer.nextToken());
                    int appDepth = 2;

                    while (true) {
                        if (appDepth <= 0) {
                            break;
                        }

                        if (tokenizer.hasMoreElements()) {
                            appIdentifierBuilder.append(".").append(tokenizer.nextToken());
                            appDepth--;
                            continue;
                        }

                        break;
                    }

                    packageName = appIdentifierBuilder.toString();
                }

                // Callers whose class name contains that prefix belong to the app itself and are
                // dropped, e.g. com.example.app.ui.Main with prefix com.example.app gives null;
                // only outside callers are kept.
                if (searchKeyword == null || searchKeyword.contains(packageName)) {
                    searchKeyword = null;
                }
            }
        }

        boolean tfcd = config.designedForFamilies;

        RequestConfiguration globalSettings = c_2.a().f;

        Objects.requireNonNull(globalSettings);
        // The max rating is never passed below -1, e.g. -5 becomes -1 while 2 stays 2.
        int global_tfua = Math.max(config.maxRating, -1);
        int global_tfcd = Math.max(-1, -1);

        // Pick the greater of the two defaults using the shared comparator.
        String dump = Collections.max(Arrays.asList(null, ""), AdRequestDefaults.comparator);

        // The exclusions and neighboring URLs are copied so the request shares no list with the
        // config; only the neighboring list is made unmodifiable.
        ArrayList<String> neighboringContentUrls = new ArrayList<>(config.exclusions);
        String contentUrl = config.contentUrl;

        List<String> neighborUrls = Collections.unmodifiableList(
                new ArrayList<>(config.neighboringContentUrls)
        );

        return new AdRequest(
                8,
                birthday,
                mediationExtras,
                config.gender,
                keywords,
                isTestDevice,
                global_tfua,
                false,
            null,
            null,
                location,
            null,
                config.extras,
                config.requestAgent,
                neighborUrls,
            null,
                searchKeyword,
                tfcd,
            null,
                global_tfcd,
                dump,
                neighboringContentUrls,
                contentUrl,
            null
        );
    }
}

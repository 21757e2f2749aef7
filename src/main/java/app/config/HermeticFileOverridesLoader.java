/*
 * Loads flag overrides from a text file in the app's private storage, only on builds whose
 * Build.TYPE and Build.TAGS pass the check in get(). get() looks for overrides.txt in the
 * phenotype_hermetic directory, using device-protected storage on Nougat and later. It returns
 * Optional.absent() when the build check fails or the file is missing. Otherwise it parses each
 * line into a map from package name to a map of flag name to value. The result is wrapped in
 * ParsedOverrides for mode 0 or in OverrideMap for any other mode. Disk access is allowed on the
 * calling thread only while this runs.
 */
package app.config;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import app.config2.BuildCompat;
import app.config2.OverrideMap;

public final class HermeticFileOverridesLoader implements Supplier {
    /**
     * 0 selects a ParsedOverrides result; every other value selects OverrideMap, and the parsing
     * is the same in both cases.
     */
    public final int mode;
    public final Context context;

    public HermeticFileOverridesLoader(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    /**
     * getDir creates the directory when it is missing. A RuntimeException there is logged and
     * turned into null, which get() treats the same as a missing file.
     */
    private static final File getOverridesFile(Context context) {
        try {
            return new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
        } catch (RuntimeException e) {
            Log.e("HermeticFileOverrides", "no data dir", e);
            return null;
        }
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                String str = Build.TYPE;
                String str2 = Build.TAGS;
                // Overrides are only read on debug builds signed with dev or test keys.
                if ((!str.equals("") && !str.equals("userdebug")) || (!str2.contains("dev-keys") && !str2.contains("test-keys"))) {
                    return Optional.absent();
                }
                // On Nougat and later the file is read from device-protected storage, which
                // Android makes readable before the user unlocks the device; a context that is
                // already device-protected is used as is.
                if (BuildCompat.isNougatOrLater() && !context.isDeviceProtectedStorage()) {
                    context = context.createDeviceProtectedStorageContext();
                }
                // The saved policy predates both relaxations, so restoring it in finally undoes
                // the disk-read and disk-write allowances together, on every exit including the
                // early returns.
                StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                try {
                    StrictMode.allowThreadDiskWrites();
                    File overridesFile = getOverridesFile(context);
                    Optional fileResult;
                    if (overridesFile != null && overridesFile.exists()) {
                        fileResult = Optional.of(overridesFile);
                    } else {
                        fileResult = Optional.absent();
                    }
                    if (!fileResult.isPresent()) {
                        return Optional.absent();
                    }
                    File file = (File) fileResult.get();
                    ParsedOverrides parsedOverrides;
                    try {
                        // An InputStreamReader built without a charset decodes the file with the
                        // platform default.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                        try {
                            HashMap<String, Map<String, String>> overrides = new HashMap<>();
                            HashMap<String, String> decodedValues = new HashMap<>();
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                // Each line is "<package> <flag> <value>".
                                String[] parts = line.split(" ", 3);
                                // Splitting with limit 3 keeps spaces inside the value: "pkg flag
                                // a b" gives the value "a b". "pkg flag" has 2 parts and an empty
                                // line has 1, so both are logged as invalid and skipped.
                                if (parts.length != 3) {
                                    Log.e("HermeticFileOverrides", line.length() != 0 ? "Invalid: ".concat(line) : new String("Invalid: "));
                                    continue;
                                }
                                String packageName = new String(parts[0]);
                                // The package name is used as written, and only the flag name and
                                // value are percent-decoded, so "pkg my%20flag on" stores the flag
                                // "my flag".
                                String flagName = Uri.decode(new String(parts[1]));
                                // Identical raw values are decoded only once; looking up parts[2]
                                // finds the entry stored under its equal copy.
                                String value = decodedValues.get(parts[2]);
                                if (value == null) {
                                    String rawValue = new String(parts[2]);
                                    value = Uri.decode(rawValue);
                                    // Cache short values and those that needed no decoding.
                                    if (value.length() < 1024 || value == rawValue) {
                                        // Any other value, one whose decoded length is 1024 or
                                        // more and which decoding changed, is not cached and is
                                        // decoded again each time it recurs.
                                        decodedValues.put(rawValue, value);
                                    }
                                }
                                // A package's inner map is created on its first line; a later line
                                // for the same package and flag replaces the earlier value.
                                if (!overrides.containsKey(packageName)) {
                                    overrides.put(packageName, new HashMap<>());
                                }
                                overrides.get(packageName).put(flagName, value);
                            }
                            String fileName = String.valueOf(file);
                            Log.i("HermeticFileOverrides", "Parsed " + fileName);
                            parsedOverrides = new ParsedOverrides(overrides);
                        } catch (Throwable e) {
                            try {
                                reader.close();
                            } catch (Throwable e2) {
                                e.addSuppressed(e2);
                            }
                            throw e;
                        }
                        reader.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    return Optional.of(parsedOverrides);
                } finally {
                    StrictMode.setThreadPolicy(allowThreadDiskReads);
                }
            }
            // Repeats the mode 0 steps exactly and differs only in building an OverrideMap from
            // the parsed map.
            default: {
                Context context2 = this.context;
                String str3 = Build.TYPE;
                String str4 = Build.TAGS;
                if ((!str3.equals("") && !str3.equals("userdebug")) || (!str4.contains("dev-keys") && !str4.contains("test-keys"))) {
                    return Optional.absent();
                }
                if (BuildCompat.isNougatOrLater() && !context2.isDeviceProtectedStorage()) {
                    context2 = context2.createDeviceProtectedStorageContext();
                }
                StrictMode.ThreadPolicy allowThreadDiskReads2 = StrictMode.allowThreadDiskReads();
                try {
                    StrictMode.allowThreadDiskWrites();
                    File overridesFile = getOverridesFile(context2);
                    Optional fileOption;
                    if (overridesFile != null && overridesFile.exists()) {
                        fileOption = Optional.of(overridesFile);
                    } else {
                        fileOption = Optional.absent();
                    }
                    if (!fileOption.isPresent()) {
                        return Optional.absent();
                    }
                    File file = (File) fileOption.get();
                    OverrideMap overrideMap;
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                        try {
                            HashMap<String, Map<String, String>> overrides = new HashMap<>();
                            HashMap<String, String> decodedValues = new HashMap<>();
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                String[] parts = line.split(" ", 3);
                                if (parts.length != 3) {
                                    Log.e("HermeticFileOverrides", line.length() != 0 ? "Invalid: ".concat(line) : new String("Invalid: "));
                                    continue;
                                }
                                String packageName = new String(parts[0]);
                                String flagName = Uri.decode(new String(parts[1]));
                                String value = decodedValues.get(parts[2]);
                                if (value == null) {
                                    String rawValue = new String(parts[2]);
                                    value = Uri.decode(rawValue);
                                    if (value.length() < 1024 || value == rawValue) {
                                        decodedValues.put(rawValue, value);
                                    }
                                }
                                if (!overrides.containsKey(packageName)) {
                                    overrides.put(packageName, new HashMap<>());
                                }
                                overrides.get(packageName).put(flagName, value);
                            }
                            String fileName = String.valueOf(file);
                            Log.i("HermeticFileOverrides", "Parsed " + fileName);
                            overrideMap = new OverrideMap(overrides);
                        } catch (Throwable e) {
                            try {
                                reader.close();
                            } catch (Throwable e2) {
                                e.addSuppressed(e2);
                            }
                            throw e;
                        }
                        reader.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    return Optional.of(overrideMap);
                } finally {
                    StrictMode.setThreadPolicy(allowThreadDiskReads2);
                }
            }
        }
    }
}

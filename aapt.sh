#!/bin/sh
# Run by Maven in generate-sources, after it copied the AARs to target/aar/main and target/aar/test.
# Unpacks each AAR, puts its classes.jar on the main or test class path (target/classes or
# target/test-classes), then runs Debian's aapt over this app's resources and the main AARs':
# R.java for the app and every AAR package, and target/resources.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes generated-sources/r
res=""
packages=""
for kind in main test; do
    for aar in aar/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -q "$aar" -d "$dir"
        if [ $kind = main ]; then out=classes; else out=test-classes; fi
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
        [ $kind = main ] || continue
        [ -d "$dir/res" ] && res="$res -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
    done
done
aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res $res \
    --extra-packages "$packages" \
    -J generated-sources/r \
    -F resources.ap_

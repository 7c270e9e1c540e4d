#!/usr/bin/env bash
# Run by the build (pom.xml): unpacks the AARs in target/aars, puts their classes beside the
# app's in target/classes (those of the tests' AARs in target/test-libs), and runs aapt over the
# app's and the libraries' resources: the R classes of every package, and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res)
pkgs=
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
for aar in "$t"/aars/*/*.aar; do
    d=${aar%.aar}
    classes=$t/classes
    [[ $aar != */test/* ]] || classes=$t/test-libs
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$classes"
    # Only the app's AARs feed aapt: R classes of the tests' libraries don't belong in the app.
    [[ -d $d/res && $classes == "$t/classes" ]] || continue
    # Debian's aapt refuses <id name="…"/> but takes <item type="id" name="…"/>.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
    "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" com.galvator.bohacsdk \
    > "$t/test-classes/com/android/tools/test_config.properties"

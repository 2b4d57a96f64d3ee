#!/usr/bin/env bash
# Unpacks every AAR (its classes into target/classes, as Maven puts no AAR on a class path), makes R
# for the app and for every unpacked AAR's package, packages the resource apk that
# Robolectric loads, and writes the test_config.properties that points Robolectric at it.
# Run by Maven (generate-sources) from the project's root, after the AARs are unpacked.
set -euo pipefail
target=target
mkdir -p "$target/classes"
for file in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$file" .aar)"
    if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
        rm -rf "$dir"
        python3 -m zipfile -e "$file" "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && python3 -m zipfile -e "$jar" "$target/classes"
        done
    fi
done
res_args=(-S src/main/res)
packages=()
for aar in "$target"/aars/*/; do
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
# com.nordeto (the calendar in src/main/java) reads its own R too.
extra=$(IFS=:; echo "com.nordeto:${packages[*]}")
mkdir -p "$target/generated-sources/r" "$target/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=ca.gartetor.app
PROPS

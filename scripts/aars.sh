#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Maven puts no AAR on a class path, so this unpacks
# each AAR that maven-dependency-plugin copied to target/aars and puts its classes into
# target/classes, links the app's resources with the AARs' ones through Debian's aapt (R for the
# app and for each library that has resources), and tells Robolectric where the linked resources
# are (com/android/tools/test_config.properties on the test class path).
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=()
packages=()
for file in "$target"/aars/*.aar; do
    aar="${file%.aar}/"
    rm -rf "$aar"
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        # an empty jar (Bugly's classes.jar) has no entries to list
        if [ -f "$jar" ] && unzip -Z1 "$jar" >/dev/null 2>&1; then
            unzip -qo "$jar" -d "$target/classes"
        fi
    done
    # Debian's aapt reads an id as <item type="id">, not as the newer <id>
    find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
        res+=(-S "$aar"res)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_resource_apk=$target/resources.ap_
android_custom_package=co.vallerel
PROPS

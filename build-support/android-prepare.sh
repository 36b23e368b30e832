#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the classpath (target/classes), makes R for the app and for every
# library package with Debian's aapt, and writes the config Robolectric reads to find the resources.
set -euo pipefail
base=$1
framework=$2
target=$base/target
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

stamp=$target/aars.stamp
if [ ! -f "$stamp" ] || [ "$0" -nt "$stamp" ] || [ -n "$(find "$target/aar" -newer "$stamp" -name '*.aar')" ]; then
  rm -rf "$aars"; mkdir -p "$aars"
  for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$aars/$name"
    unzip -qo "$aar" -d "$aars/$name"
    [ -f "$aars/$name/classes.jar" ] && unzip -qo "$aars/$name/classes.jar" -d "$target/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (e.g. findNavController) through its module file.
    [ -f "$aars/$name/classes.jar" ] && { unzip -qo "$aars/$name/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
    for jar in "$aars/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    if [ -d "$aars/$name/res" ]; then
      # Debian's aapt 1 rejects three forms that newer AARs use; rewrite the unpacked copies.
      find "$aars/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$aars/$name/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$stamp"
fi

resargs=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*; do
  [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I "$framework" -F "$target/resources.ap_" >/dev/null

# Debian's aapt 1 has no "navigation" resource type: the graphs live in res/xml, and the app's R
# gets R.navigation as the same ids, so the code's R.navigation.* names resolve.
r=$gen/com/zalrirel/ultimatequotes/R.java
nav=$(awk '/public static final class xml \{/{f=1} f{print} f&&/^    \}/{exit}' "$r" | sed 's/class xml {/class navigation {/')
head -n -1 "$r" > "$r.tmp" && printf '%s\n}\n' "$nav" >> "$r.tmp" && mv "$r.tmp" "$r"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zalrirel.ultimatequotes
EOF

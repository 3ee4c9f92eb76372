#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:build-classpath
# wrote target/aar-main.txt and target/aar-test.txt (':'-separated AAR paths).
#  1. unzips every AAR; its classes.jar (+ libs/*.jar) goes into target/classes
#     (test-only AARs, e.g. androidx.test:monitor, into target/test-classes);
#  2. copies the app's and the AARs' res, rewriting what Debian's aapt (v1, API 29) can't read;
#  3. runs aapt: app R.java -> target/generated-sources/r, resources APK -> target/android/resources.ap_;
#     an R.java per library package with that library's symbols (build/lib-r.awk);
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
set -euo pipefail
BASE=$(cd "${1:?usage: android-prep.sh <basedir>}" && pwd)
T=$BASE/target; A=$T/android; GEN=$T/generated-sources/r
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
# packages the code imports R from besides the manifest's: the same table, the same ids
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-com.ixnolor.android.application:com.ixnolor.android.core:com.ixnolor.android.core.application:app}
command -v "$AAPT" >/dev/null || { echo "android-prep: no $AAPT (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prep: no $FW (apt-get install android-framework-res)" >&2; exit 1; }
FW_API=$("$AAPT" dump badging "$FW" | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")   # 29 for Debian's

rm -rf "$A" "$GEN"
mkdir -p "$A/aar" "$A/gen-res/values" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

main_aars=$(tr ':' '\n' < "$T/aar-main.txt" | sed '/^$/d' | sort -u)
test_aars=$(tr ':' '\n' < "$T/aar-test.txt" | sed '/^$/d' | sort -u | grep -vxF -f <(echo "$main_aars") || true)

unpack() { # $1 = aar, $2 = where its classes go; prints the unpack dir
  local v a d; v=$(dirname "$1"); a=$(dirname "$v")     # .../<group path>/<artifact>/<version>/x.aar
  d="$A/aar/$(basename "$(dirname "$a")")_$(basename "$a")-$(basename "$v")"
  mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions"    # would make javac see a named module
  echo "$d"
}

sanitize_res() { # $1 = res dir (a copy): make it readable by aapt1 against API $FW_API
  local q
  for q in "$1"/*-v[0-9]*; do   # dirs for newer APIs name framework resources framework-res.apk lacks
    if [ -d "$q" ] && [ "${q##*-v}" -gt "$FW_API" ]; then echo "android-prep: dropped ${q#$A/}" >&2; rm -rf "$q"; fi
  done
  # aapt1 knows no <id name=".."/>, refuses a format on a redeclared android: attr, and a % in a <dimen>
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
}

cp -r "$BASE/src/main/res" "$A/app-res"; sanitize_res "$A/app-res"
res_args=(-S "$A/app-res" -S "$A/gen-res"); asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
declare -A rtxt
for aar in $main_aars; do
  d=$(unpack "$aar" "$T/classes")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ]; then rtxt[$p]="${rtxt[$p]:-} $d/R.txt"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then sanitize_res "$d/res"; res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
done
for aar in $test_aars; do unpack "$aar" "$T/test-classes" >/dev/null; done

# aapt1 can't resolve @id/x used before the @+id/x that creates it: declare every @+id up front
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$A/app-res" "$A/aar"/*/res 2>/dev/null | sort -u \
    | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$A/gen-res/values/zz_generated_ids.xml"

# the first -S wins where two define the same resource: app, then the AARs
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${res_args[@]}" \
  "${asset_args[@]}" -I "$FW" -J "$GEN" ${EXTRA_R_PACKAGES:+--extra-packages "$EXTRA_R_PACKAGES"} --output-text-symbols "$A" -F "$A/resources.ap_"

# R for each library package: only the symbols its R.txt lists, with the ids aapt gave them
for p in "${!rtxt[@]}"; do
  mkdir -p "$GEN/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" -f "$BASE/build/lib-r.awk" "$A/R.txt" ${rtxt[$p]} > "$GEN/${p//.//}/R.java"
done

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
android_custom_package=$pkg
EOF
echo "android-prep: $(echo "$main_aars" | wc -w) AARs (+$(echo "$test_aars" | wc -w) test-only); R for $pkg and ${#rtxt[@]} library packages"

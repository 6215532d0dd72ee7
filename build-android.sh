#!/usr/bin/env bash
# Build steps Maven has no plugin for (run by the pom at generate-sources, from the project root):
#  1. merge the unpacked AARs' classes into $TARGET/aar-classes.jar (the class paths name that one jar);
#  2. copy the AARs' res/ so that Debian's API-29 aapt can link them, and link them with src/main/res:
#     R.java for the app and for each AAR package, and $TARGET/resources.ap_ for Robolectric;
#  3. write Robolectric's test_config.properties;
#  4. stage src/main/java and stubs/ less excluded-sources.txt into $TARGET/staged-src and staged-stubs.
# The pom's -Dbuild.dir=DIR moves all of it out of target/, so that several builds can run side by side.
set -euo pipefail
T=$(realpath -m "${TARGET:-target}")
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.samsung.android.app.find
here=$(cd "$(dirname "$0")" && pwd)

# 1. AAR classes (the pom copies the AARs to $T/aar-files)
for a in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$a" .aar)"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qoDD "$a" -d "$d"; fi
done
jars=$(find "$T/aars" -path '*/classes.jar' -o -path '*/libs/*.jar' | sort)
if [ ! -f "$T/aar-classes.stamp" ] || [ -n "$(find "$T/aars" -newer "$T/aar-classes.stamp" -name '*.jar' | head -1)" ]; then
  rm -rf "$T/aar-merge" && mkdir -p "$T/aar-merge"
  # keep META-INF/*.kotlin_module: Kotlin finds the AARs' top-level functions (viewModels, lifecycleScope…) there
  for j in $jars; do (cd "$T/aar-merge" && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*'); done
  (cd "$T/aar-merge" && jar cf ../aar-classes.jar .)
  rm -rf "$T/aar-merge"
  touch "$T/aar-classes.stamp"
fi

# 2. Resources
rm -rf "$T/aar-res" && mkdir -p "$T/aar-res"
packages=()
res_args=()
for d in $(find "$T/aars" -mindepth 1 -maxdepth 1 -type d | sort); do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$d/res" ] || continue
  mkdir -p "$T/aar-res/$name"
  cp -r "$d/res" "$T/aar-res/$name/res"
  # framework-res is API 29: drop folders for newer APIs and the attributes they add
  find "$T/aar-res/$name/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  python3 "$here/build-android-res.py" "$T/aar-res/$name/res"
  res_args+=(-S "$T/aar-res/$name/res")
done
mkdir -p "$T/generated-sources/r" "$T/assets"
# the app's own assets (placeholder Lottie animations), packed into resources.ap_, where Robolectric reads them
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/resources.ap_" -A "$T/assets" \
  ${extra:+--extra-packages "$extra"}
# android:lStar was dropped above; library code still reads its index: it names the app's lStar slot instead
find "$T/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

# 3. Robolectric
mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
android_merged_assets=$T/assets
PROPS

# 4. Sources (src/main/java and stubs/) less excluded-sources.txt
# a full compile each time: classes of files taken out of the build must not linger, nor javac's record of the files it
# made last time (it deletes them after kotlinc has run, which drops a Kotlin class that took a Java file's place)
rm -rf "$T/staged-src" "$T/staged-stubs" "$T/classes" "$T/maven-status" && mkdir -p "$T/staged-src" "$T/staged-stubs"
strip() { sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' "$@" | sort -u; }
# INCLUDE_LIST (-Dinclude.list=FILE): listed files are compiled although excluded-sources.txt still names them
if [ -n "${INCLUDE_LIST:-}" ] && [ -f "$INCLUDE_LIST" ]; then
  strip excluded-sources.txt | comm -23 - <(strip "$INCLUDE_LIST") > "$T/excluded.lst"
else
  strip excluded-sources.txt > "$T/excluded.lst"
fi
stage() { # stage DIR INTO
  (find "$1" -type f | sort) | comm -23 - "$T/excluded.lst" | sed "s|^$1/||" > "$T/staged-$2.lst"
  tar -C "$1" -cf - -T "$T/staged-$2.lst" | tar -C "$T/staged-$2" -xf -
}
stage src/main/java src
[ -d stubs ] && stage stubs stubs
echo "staged $(wc -l < "$T/staged-src.lst") source files and $(wc -l < "$T/staged-stubs.lst" 2>/dev/null || echo 0) stand-ins ($(wc -l < "$T/excluded.lst") excluded)"

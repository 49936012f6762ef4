#!/usr/bin/env bash
# Links the app's resources with every AAR's resources (Debian's aapt2, against framework-res.apk),
# writes one R.java per package whose R the code imports and per AAR package, unpacks the AARs'
# classes onto the class path, and writes the test_config.properties that Robolectric reads.
# Called by the pom (generate-sources): link-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
T=$1; FRAMEWORK=$2; JETIFIER_CP=${3:-}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
X=$T/aar-x; C=$T/res-compiled; GEN=$T/generated-sources/r
mkdir -p "$X" "$C" "$T/classes" "$T/test-classes/com/android/tools"
rm -rf "$GEN"; mkdir -p "$GEN"

# Packages whose R the code imports besides the app's own.
packages="com.calmevel.scan.code.login com.calmevel.zhwmodule com.calmevel.safety.check com.calmevel.common
com.calmevel.cloud.game com.vallario.base com.vallario.dimens com.vallario.widget com.calmevel.common.safety
com.library.im com.game.proxy com.calmevel.mediapicker com.calmevel.pay com.calmevel.permission
com.calmevel.basemodule com.calmevel.zuhaobao.common com.vallario.request.permission com.calmevel.proxyvpn
com.aotu.acc com.just.agentweb com.luck.picture.lib"

libs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$X/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # A library built against the old support library (it names android/support classes that it does
    # not hold itself) is rewritten to androidx first.
    if [ -f "$d/classes.jar" ] && [ "$(unzip -l "$d/classes.jar" | grep -c ' android/support/')" = 0 ] \
       && [ "$(unzip -p "$d/classes.jar" | grep -ac 'android/support/')" != 0 ]; then
      java -cp "$JETIFIER_CP" "$ROOT/tools/Jetify.java" "$aar" "$T/jetified.aar"
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$T/jetified.aar" -d "$d"; rm -f "$T/jetified.aar"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
    done
    rm -f "$C/$name.zip"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o "$C/$name.zip"; fi
    touch "$d/.done"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages $pkg"
  [ -f "$C/$name.zip" ] && libs+=(-R "$C/$name.zip")
done

rm -f "$C/app.zip"
aapt2 compile --dir "$ROOT/src/main/res" -o "$C/app.zip"
extra=$(echo $packages | tr ' ' '\n' | grep -vx 'com.calmevel.zuhaobao' | sort -u | paste -sd: -)
aapt2 link -I "$FRAMEWORK" --manifest "$ROOT/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${libs[@]}" -R "$C/app.zip" \
  --java "$GEN" --extra-packages "$extra" --no-version-vectors \
  -o "$T/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.calmevel.zuhaobao
PROPS

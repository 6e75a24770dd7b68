#!/bin/bash
# Build steps Maven has no plugin for: unpacks the AARs (classes onto the class path, res/ linked
# with the app's), pins the resource ids the code holds as numbers, links the resources with
# aapt2 into R classes and an APK of resources for Robolectric, and builds the native-lib.
set -e
T=target
PKG=com.welrelor.videoplayer.kimemastervideoeditor
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/flat $T/ids $T/native
pkgs=(); flats=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; n=$(basename $d); rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    aapt2 compile --dir $d/res -o $T/flat/$n.zip
    flats+=(-R $T/flat/$n.zip)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done

# The id classes hold the numbers their resources must get.
ID_CLASSES="app.res2.ColorRes app.res2.DrawableRes2 app.res2.IdRes app.res2.StringResourceIds app.res2.ViewIds
  app.res.StringIds app.resid.DrawableIds app.resid.DimenIds"
javac -d $T/ids $(for c in $ID_CLASSES; do echo src/main/java/${c//.//}.java; done)
java tools/StableIds.java $T/ids $PKG $ID_CLASSES > $T/stable-ids.txt

aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml "${flats[@]}" -R $T/flat/app.zip -A src/main/assets \
  --auto-add-overlay --stable-ids $T/stable-ids.txt --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
P

JH=$(dirname $(dirname $(readlink -f $(which javac))))
gcc -shared -fPIC -O2 -I$JH/include -I$JH/include/linux src/main/cpp/native-lib.c -o $T/native/libnative-lib.so

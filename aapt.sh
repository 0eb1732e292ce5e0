set -e
cd "$(dirname "$0")"
A=target/aar; mkdir -p target/classes target/aar-classes target/generated-sources/r
S=(-S src/main/res); pk=()
for f in $A/*.aar; do n=$(basename $f .aar); rm -rf $A/$n; mkdir -p $A/$n; unzip -qo $f -d $A/$n; for d in target/classes target/aar-classes; do unzip -qqo $A/$n/classes.jar -d $d -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; done
  [ -d $A/$n/res ] && [ -n "$(ls $A/$n/res)" ] && S+=(-S $A/$n/res) && pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $A/$n/AndroidManifest.xml | head -1)); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ --extra-packages $(IFS=:; echo "${pk[*]}")
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.soldanix.bussinesscloud\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
# test-scope AARs (androidx.test for Robolectric) go onto the test class path only
for f in target/aar-test/*.aar; do [ -f "$f" ] || continue; unzip -p $f classes.jar > target/aar-test/classes.jar; unzip -qqo target/aar-test/classes.jar -d target/test-classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; done

# Runs Debian's aapt over the app's resources and those of the support aars: writes R.java for the app and
# each aar package, target/resources.ap_, and the test_config.properties that Robolectric reads.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
pkg_of() { tr -s '[:space:]' ' ' < "$1" | sed -n 's/.*<manifest [^>]*package="\([^"]*\)".*/\1/p'; }
res=(-S src/main/res) pkgs=()
for aar in target/aar/*/*.aar; do
  [ -e "$aar" ] || continue
  scope=${aar#target/aar/}; scope=${scope%%/*}; dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  case $scope in compile|provided|system) classes=target/classes ;; *) classes=target/test-classes ;; esac
  mkdir -p "$classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"; done
  case $scope in compile|runtime) ;; *) continue ;; esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(pkg_of "$dir/AndroidManifest.xml"); [ -n "$pkg" ] && pkgs+=("$pkg")
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$FRAMEWORK" \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=$(pkg_of src/main/AndroidManifest.xml)
PROPS

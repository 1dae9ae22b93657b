#!/usr/bin/env bash
# Unpacks the AARs into target/classes, makes R with Debian's aapt, writes Robolectric's test_config
# and the backend stand-in's TLS key and trust stores.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/aar-x"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
    d="$T/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    fi
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.gm.gumi
PROPS
if [ ! -f "$T/stub-truststore.jks" ]; then
    san=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/backend/hosts)
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend-stand-in \
        -ext "SAN=$san" -keystore "$T/stub-keystore.jks" -storepass changeit -keypass changeit -storetype JKS 2>/dev/null
    keytool -exportcert -alias stub -keystore "$T/stub-keystore.jks" -storepass changeit -file "$T/stub.cer" 2>/dev/null
    keytool -importcert -noprompt -alias stub -file "$T/stub.cer" -keystore "$T/stub-truststore.jks" \
        -storepass changeit -storetype JKS 2>/dev/null
fi

#!/usr/bin/env bash
# Build step (called by pom.xml in generate-sources): unpacks the AARs' classes into target/classes
# and their resources into target/aar-res, then runs Debian's aapt over the app's and the AARs'
# resources. It writes R.java for the app package and for every package whose R the code imports,
# target/resources.ap_, and the test_config.properties that tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# the module packages whose R the code imports; the AARs' own packages are added below
PACKAGES="com.valletix.calendar:com.valletix.baseframe:com.lu.weatherlib:com.lu.news:com.lu.autoupdate:com.lu.figerflyads:com.lu.recommendapp"

mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
for f in $T/aars/*.aar; do
    name=$(basename "$f" .aar)
    if [ ! -f "$T/aar-res/$name/.done" ]; then
        rm -rf "$T/aar-res/$name"; mkdir -p "$T/aar-res/$name"
        unzip -o -q "$f" 'res/*' AndroidManifest.xml -d "$T/aar-res/$name" 2>/dev/null || true
        if unzip -l "$f" classes.jar >/dev/null 2>&1; then
            unzip -o -q -p "$f" classes.jar > $T/aar.jar && unzip -o -q $T/aar.jar -d $T/classes
        fi
        # attributes that the API 29 framework that aapt links against does not know
        if [ -d "$T/aar-res/$name/res" ]; then
            { grep -rlE 'android:(lStar|fontVariationSettings|windowSplashScreen|dialogCornerRadius|enforceStatusBarContrast|enforceNavigationBarContrast)' "$T/aar-res/$name/res" 2>/dev/null || true; } \
                | xargs -r sed -i -E '/android:(lStar|fontVariationSettings|windowSplashScreen[A-Za-z]*|dialogCornerRadius)/d'
            true
            rm -rf "$T/aar-res/$name/res"/*-v3[0-9]* "$T/aar-res/$name/res"/*-v29
            # the <id> tag is newer than this aapt
            find "$T/aar-res/$name/res" -name '*.xml' -path '*values*' | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
            # ids that this aapt wants declared with @+id where they are first used
            find "$T/aar-res/$name/res" -name '*.xml' -path '*layout*' | xargs -r sed -i 's#"@id/#"@+id/#g'
            # a format given again to a framework attribute
            find "$T/aar-res/$name/res" -name '*.xml' -path '*values*' | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
        fi
        touch "$T/aar-res/$name/.done"
    fi
    if [ -d "$T/aar-res/$name/res" ] && [ -n "$(ls -A "$T/aar-res/$name/res")" ]; then
        RES_ARGS+=(-S "$T/aar-res/$name/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar-res/$name/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
    fi
done
rm -f $T/aar.jar
# a stand-in in stubs/java replaces the library's class of the same name: one copy is built
for f in $(cd stubs/java && find . -name '*.java'); do
    c=${f%.java}; rm -f "$T/classes/$c.class" "$T/classes/$c"\$*.class
done

python3 build/pin-ids.py
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    "${ASSETS[@]}" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PACKAGES"

# the styleable indexes of the framework attributes taken out above: libraries read them (e.g.
# ColorStateListItem_android_lStar); each points at the library's own attribute of that name
python3 - $(find $T/generated-sources/r -name R.java) <<'PY'
import re, sys
for path in sys.argv[1:]:
    text = open(path, encoding='utf-8').read()
    add = []
    for name, attr, value in re.findall(r'public static final int (\w+)_(lStar|fontVariationSettings|dialogCornerRadius)\s*=\s*(\d+);', text):
        if name.endswith('_android'):
            continue
        field = '%s_android_%s' % (name, attr)
        if not re.search(r'int %s\s*=' % field, text):
            add.append('        public static final int %s=%s;\n' % (field, value))
    if add:
        i = text.rindex('public static final class styleable')
        i = text.index('{', i) + 1
        text = text[:i] + '\n' + ''.join(add) + text[i:]
        open(path, 'w', encoding='utf-8').write(text)
PY

B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.lu.calendar
PROPS

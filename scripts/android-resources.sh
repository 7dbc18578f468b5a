#!/usr/bin/env bash
# Called by exec-maven-plugin in the generate-sources phase (see pom.xml).
# Turns the AAR files that maven-dependency-plugin copied into
#   target/aar/main/*.aar   (compile/runtime scope)
#   target/aar/test/*.aar   (test scope, e.g. androidx.test:monitor from Robolectric)
# into what a Gradle build would have produced:
#   - a pre-AndroidX AAR (its code names android.support classes, and no androidx ones: e.g.
#     cn.jzvd's player calls android.support.v7.app.AppCompatActivity) converted to AndroidX first,
#     as Gradle's jetifier does (android.enableJetifier), by jetifier-processor (target/jetifier,
#     copied by the pom);
#   - every AAR's classes.jar (+ libs/*.jar) unpacked into target/classes (main) or
#     target/test-classes (test), so javac and surefire see them;
#   - R.java for the app package and for every AAR package (libraries read their own
#     R classes, e.g. androidx.appcompat.R), in target/generated-sources/r;
#   - target/android/resources.ap_ : app + AAR resources compiled by aapt v1 against
#     framework-res.apk (API 29), with the app manifest; Robolectric loads it through
#     com/android/tools/test_config.properties (android_resource_apk).
# Env (set by the pom): BASEDIR BUILD_DIR CLASSES_DIR TEST_CLASSES_DIR APP_PACKAGE FRAMEWORK_RES JAVA
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
JAVA="${JAVA:-java}"
JETIFIER="$BUILD_DIR/jetifier"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
EXPLODED="$BUILD_DIR/aar/exploded"
GEN="$BUILD_DIR/generated-sources/r"
OUT="$BUILD_DIR/android"

command -v aapt >/dev/null 2>&1 || {
  echo "aapt not found: run scripts/install-android-tools.sh (apt-get install aapt android-framework-res)" >&2
  exit 1
}
[ -f "$FRAMEWORK_RES" ] || {
  echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2
  exit 1
}

unzip_to() { # unzip_to ZIP DIR : extract, overwriting, quietly
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -q -o "$1" -d "$2" || [ $? -eq 1 ] # 1: warnings only (an empty classes.jar)
  else
    (cd "$2" && jar xf "$1")
  fi
}

names() { # names DIR TEXT : the code of the exploded AAR in DIR (classes.jar, libs/*.jar) has TEXT
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    # grep -c reads to the end (grep -q would leave unzip a broken pipe, an error under pipefail)
    [ -f "$jar" ] && unzip -p "$jar" 2>/dev/null | grep -ac "$2" >/dev/null && return 0
  done
  return 1
}

jetify() { # jetify IN.aar OUT.aar : IN converted to AndroidX, with the settings of Gradle's jetifier
  cat > "$EXPLODED/Jetify.java" <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

class Jetify {
    public static void main(String[] a) {
        // not reversed, not the support library itself, fallback for unknown types, no ambiguous
        // packages, jar signatures stripped, no data-binding version
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS())
            // copy the library even when unchanged; leave one that already names androidx as it is
            .transform2(Set.of(new FileMapping(new File(a[0]), new File(a[1]))), true, true);
    }
}
EOF
  "$JAVA" -cp "$JETIFIER/*" "$EXPLODED/Jetify.java" "$1" "$2" # a one-file program, run from source
}

rm -rf "$EXPLODED" "$GEN" "$OUT"
mkdir -p "$EXPLODED" "$GEN" "$OUT" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

res_args=()
packages=()
for scope in main test; do
  [ -d "$BUILD_DIR/aar/$scope" ] || continue
  if [ "$scope" = main ]; then dest="$CLASSES_DIR"; else dest="$TEST_CLASSES_DIR"; fi
  for aar in "$BUILD_DIR/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    dir="$EXPLODED/$scope/$name"
    unzip_to "$aar" "$dir"
    # pre-AndroidX (androidx.core keeps a few android.support AIDL names of its own): jetify,
    # and explode the converted AAR instead
    if names "$dir" android/support/ && ! names "$dir" androidx/; then
      [ -d "$JETIFIER" ] || { echo "$JETIFIER not found: run the build through mvn (the pom copies jetifier there)" >&2; exit 1; }
      jetify "$aar" "$dir.aar"
      rm -rf "$dir"
      unzip_to "$dir.aar" "$dir"
      echo "android-resources: $name converted to AndroidX (jetifier)"
    fi
    # code: classes.jar and any bundled libs/*.jar go straight onto the class path
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip_to "$jar" "$dest"
    done
    rm -rf "$dest/META-INF/MANIFEST.MF"
    # package of the library's R class
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)"
    # androidx.cardview.R is a source file of the app (src/main/java/androidx/cardview/R.java)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
    if [ -d "$dir/res" ]; then
      # aapt v1 does not understand two things that aapt2-era AARs contain:
      #  <id name="x"/>                         -> <item type="id" name="x"/>
      #  <attr format="..." name="android:x"/>  -> <attr name="android:x"/> (re-declared framework attr)
      find "$dir/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      #  "@id/x" forward references in layouts -> "@+id/x"
      find "$dir/res" -path '*/layout*/*.xml' -type f -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$dir/res")
    fi
  done
done

# R packages, de-duplicated, ':'-separated
extra="$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

# -S order = priority: app res first, then the libraries.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"

cp "$MANIFEST" "$OUT/AndroidManifest.xml"
echo "android-resources: $(find "$GEN" -name R.java | wc -l) R.java files, $(wc -c < "$OUT/resources.ap_") bytes in $OUT/resources.ap_"

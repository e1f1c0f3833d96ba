#!/usr/bin/env bash
# Run by the build (exec-maven-plugin, phase generate-sources) with the file that
# `dependency:list` wrote (lines: group:artifact:aar:version:scope:/abs/path.aar).
#
#  1. explodes every AAR into target/android/aar/<group>.<artifact>/
#  2. unzips its classes.jar (+ libs/*.jar) into target/classes (compile/runtime scope)
#     or target/test-classes (test scope): javac, kotlinc and surefire all see them
#  3. runs Debian's aapt once over app res + every main-scope library's res:
#       target/android/gen/**/R.java   app package + each library package
#                                      (--extra-packages), all with the same ids
#       target/android/resources.ap_   binary resource table + assets (Robolectric)
set -euo pipefail

LIST=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
T=$ROOT/target
OUT=$T/android
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.drasalor.vpn
MIN_SDK=24
TARGET_SDK=35

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null && [ -z "${ANDROID_PREPARE_NO_APT:-}" ]; then
    echo "android-prepare: installing Debian aapt + android-framework-res" >&2
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "aapt / framework-res.apk missing: apt-get install -y aapt android-framework-res" >&2
    exit 1
  fi
fi

rm -rf "$OUT/aar" "$OUT/gen" "$OUT/resources.ap_"
mkdir -p "$OUT/aar" "$OUT/gen" "$T/classes" "$T/test-classes" "$T/tmp"

res_args=()
pkgs=()
n=0
while read -r line; do
  line=${line%% -- *}                                   # drop a " -- module x" suffix
  line=$(echo "$line" | sed 's/^[[:space:]]*//')
  [[ $line == *:aar:* ]] || continue
  IFS=: read -r g a _type _v scope path <<<"$line"
  n=$((n + 1))
  d=$OUT/aar/$g.$a
  unzip -qo "$path" -d "$d"

  dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done

  # resources / R classes: main-scope libraries only
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done <"$LIST"

# Debian's aapt is AAPT1 with the API 29 framework-res.apk:
#  - it rejects <id name="x"/> (AAPT2 syntax): rewrite to <item type="id" name="x"/>
#  - it does not know android: attributes newer than API 29 (android:lStar,
#    android:windowSplashScreen*, ...): drop <attr name="android:X"/> from
#    declare-styleables and <item name="android:X">..</item> from styles, for every X
#    the framework does not define. Dropped styleable entries are logged (see aliasing below).
aapt dump resources "$FRAMEWORK" |
  sed -n 's|.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*|\1|p' | sort -u >"$OUT/framework-attrs.txt"
: >"$OUT/stripped-styleable-attrs.txt"
find "$OUT/aar" -path '*/res/*' -name '*.xml' -print0 |
  FW_ATTRS="$OUT/framework-attrs.txt" LOG="$OUT/stripped-styleable-attrs.txt" xargs -0 perl -0pi -e '
    BEGIN { local $/ = "\n"; open my $f, "<", $ENV{FW_ATTRS} or die; chomp(my @a = <$f>);
            %ok = map { ($_ => 1) } @a; open $log, ">>", $ENV{LOG} or die; }
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<declare-styleable\s+name="([\w.]+)"[^>]*>)(.*?)(</declare-styleable>)}{
      my ($open, $st, $body, $close) = ($1, $2, $3, $4);
      $body =~ s{<attr\s+name="android:(\w+)"\s*/>}{ $ok{$1} ? $& : do { print $log "$st $1\n"; "" } }ge;
      "$open$body$close" }gse;
    s{<item\s+name="android:(\w+)"\s*>.*?</item>}{ $ok{$1} ? $& : "" }gse;'

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
assets=()
if [ -d "$ROOT/src/main/assets" ]; then assets=(-A "$ROOT/src/main/assets"); fi

aapt package -f -m --auto-add-overlay \
  --min-sdk-version $MIN_SDK --target-sdk-version $TARGET_SDK \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$OUT/gen" \
  -F "$OUT/resources.ap_"

# Library bytecode still reads R.styleable.<S>_android_<X> for a dropped attr (androidx.core's
# ColorStateListInflaterCompat reads ColorStateListItem_android_lStar -> NoSuchFieldError).
# androidx declares the app-namespace twin <S>_<X> next to it: alias to that index.
sort -u "$OUT/stripped-styleable-attrs.txt" | while read -r st attr; do
  twin="${st//./_}_${attr}"
  grep -rl "public static final int ${twin} = " "$OUT/gen" | while read -r r; do
    sed -i "/public static final int ${twin} = /a\\        public static final int ${st//./_}_android_${attr} = ${twin};" "$r"
  done || true
done

echo "android-prepare: $n AARs; R classes for $APP_PACKAGE + $(echo "$extra" | tr ':' '\n' | wc -l) library packages; stripped styleable attrs: $(sort -u "$OUT/stripped-styleable-attrs.txt" | tr '\n' ' ')"

#!/usr/bin/env bash
# Run by Maven in generate-sources: Maven resolves AARs but puts none on a class path, so this
# unpacks each one's classes into target/classes (test-only ones into target/test-classes) and
# makes R with Debian's aapt over the app's res and the libraries' res.
set -euo pipefail
cd "$(dirname "$0")"
T=target
A=$T/aar
G=$T/generated-sources/r
rm -rf "$A" "$G"
mkdir -p "$A" "$G" "$T/classes" "$T/test-classes" "$T/r"

libs=()
unpack() { # unpack LIST-FILE CLASSES-DIR
  for aar in $(tr ':' ' ' < "$1"); do
    d=$A/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 reads neither <id name=…/>, nor format= on android: attributes, nor @id/ before its +id
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[^>]*></id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[ ]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[ ]+(name="android:)#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      libs+=("$d")
    fi
  done
}
unpack $T/aars-main.txt $T/classes
unpack $T/aars-test.txt $T/test-classes

args=()
for d in "${libs[@]}"; do args+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
  -J "$G" --output-text-symbols "$T/r" -F "$T/resources.ap_"

# Each library's R: its own names from its R.txt, with the values that the app's R.txt gives them.
for d in "${libs[@]}"; do
  [ -f "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ ! -f "$G/${pkg//.//}/R.java" ] || continue
  mkdir -p "$G/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ {
      body[$2] = body[$2] "    public static " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}" }' "$T/r/R.txt" "$d/R.txt" > "$G/${pkg//.//}/R.java"
done

#!/bin/bash
# Unpacks each AAR under target/aars/<artifact>/ and merges the classes of all of them into target/classes.
set -e
cd target
rm -rf aars classes && mkdir -p aars classes
for f in aar-files/*.aar; do
  d=aars/$(basename "$f" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "../../$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd classes && jar xf "../$j")
  done
done
rm -rf classes/META-INF
# Debian's aapt (the first aapt) reads neither <id name=".."/>, a format on a framework attribute, nor an id used before its @+id
sed -i -E -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' aars/*/res/values*/*.xml
sed -i -e "s#\"@id/#\"@+id/#g" aars/*/res/layout*/*.xml

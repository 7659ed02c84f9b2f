#!/bin/sh
# Compiles R.java, links src/main/res at R's ids, then checks R against what aapt made.
set -e
R=src/main/java/com/sytenia/development103912/R.java
ids() { awk '/ class /{c=$(NF-1)} /int .*= *0x/{gsub(/[=;]/," "); print c, $(NF-1), $NF}' "$1" | sort; }
rm -rf target; mkdir -p target/res/values
javac -d target/classes $R
ids $R > target/expected
{ echo '<resources>'
  awk '{print "<public type=\"" $1 "\" name=\"" $2 "\" id=\"" $3 "\"/>"}' target/expected
  echo '</resources>'; } > target/res/values/public.xml
aapt package -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J target -F target/app.ap_
ids target/R.java > target/linked
comm -3 target/expected target/linked | tee target/failed
echo "$(comm -12 target/expected target/linked | wc -l) passed, $(wc -l < target/failed) failed"
[ ! -s target/failed ]

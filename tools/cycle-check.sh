#!/usr/bin/env bash
# tools/cycle-check.sh [TREE [REACH]]: measures the start's cycle (tools/start-reach.py) in TREE (built once with mvn compile).
# Writes TREE/target/check/{kt.txt,java.txt,perfile.tsv} and prints totals.
set -u
T=${1:-.}; R=${2:-}
cd "$T" || exit 1
mkdir -p target/check
[ -n "$R" ] || { R=target/check/reach.txt; python3 tools/start-reach.py > "$R"; }
# the reach plus every pending line (added files that wait for the cycle), as this tree has them now
{ cut -f1 "$R"; grep -P '\tpending:' left-out.txt | cut -f1; } | sort -u > target/check/set.txt; R=target/check/set.txt
# class path once
[ -s target/check/cp.txt ] && [ target/check/cp.txt -nt pom.xml ] || mvn -o -q dependency:build-classpath -Dmdep.outputFile=target/check/cp.txt >/dev/null 2>&1
[ -d target/classes/app ] || { echo "build TREE first (mvn -o -q compile)"; exit 1; }
# Java: javac over the Java reach files, sources of the build on the source path, build output on the class path
grep '\.java$' "$R" | while read f; do [ -e "$f" ] && echo "$f"; done > target/check/java-files.txt
rm -rf target/check/jout; mkdir -p target/check/jout
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d target/check/jout -implicit:none \
  -cp "target/classes:$(cat target/check/cp.txt)" -sourcepath target/src/main @target/check/java-files.txt \
  > target/check/java.txt 2>&1
# Kotlin: one compile with the Kotlin reach files (and pending lines) taken off left-out.txt
cp left-out.txt target/check/left-out.bak
sed 's#^#^#; s#$#\t#' "$R" > target/check/kt-pat.txt
grep -v -f target/check/kt-pat.txt target/check/left-out.bak > left-out.txt
cp -r target/classes target/check/classes.bak 2>/dev/null
mvn -o -B compile > target/check/kt-build.txt 2>&1
cp target/check/left-out.bak left-out.txt
rm -rf target/classes; mv target/check/classes.bak target/classes
grep -E '^\[ERROR\] file://' target/check/kt-build.txt | sed 's#^\[ERROR\] file://##' | sort -u > target/check/kt.txt
# per file
{ grep -E '^src/main|^target/src/main' target/check/java.txt | grep ': error:' | sed -E 's#^(target/)?src/main/(java/)?##; s#:[0-9]+: error:.*##'
  sed -E 's#^/[^ ]*/target/src/main/##; s#:[0-9]+:[0-9]+ .*##' target/check/kt.txt; } | sort | uniq -c | sort -rn > target/check/perfile.tsv
echo "java errors: $(grep -c ': error:' target/check/java.txt)  kotlin errors: $(wc -l < target/check/kt.txt)  files with errors: $(wc -l < target/check/perfile.tsv)"
# GROUP=FILE (paths in its first column): this group's files and totals
if [ -n "${GROUP:-}" ]; then
  python3 - "$GROUP" <<'PY'
import sys
g=set(l.split()[0] for l in open(sys.argv[1]) if l.strip())
t=0
for l in open('target/check/perfile.tsv'):
    n,f=l.split()
    if 'src/main/java/'+f in g: t+=int(n); print(f'{n:>6} {f}')
print('group errors:',t)
PY
fi

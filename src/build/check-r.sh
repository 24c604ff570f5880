#!/usr/bin/env bash
# Fails when an id that aapt generated differs from the one in the committed R.java of the same package.
# $1: the folder where aapt wrote R.java.
set -e
status=0
for pkg in iqos_wok_lin iqos_swipe; do
    committed="src/main/java/biz/welrelio/$pkg/R.java"
    generated="$1/biz/welrelio/$pkg/R.java"
    ids() { awk '/class /{t=$5} /int [A-Za-z0-9_]+=0x/{sub(/;.*/, ""); split($5, a, "="); print t "." a[1], a[2]}' "$1" | sort; }
    # A generated name that the committed file lacks, or gives another value, is an error.
    if ! join -a 1 -e MISSING -o 0,1.2,2.2 <(ids "$generated") <(ids "$committed") | awk '$2 != $3 {print "R mismatch in '$pkg': " $0; bad=1} END {exit bad}'; then
        status=1
    fi
done
exit $status

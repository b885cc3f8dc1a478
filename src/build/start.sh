#!/usr/bin/env bash
# Starts the app under Robolectric: bash src/build/start.sh [activity class] [key=value ...]
# e.g. bash src/build/start.sh .ui.login.LoginActivity
set -euo pipefail
cd "$(dirname "$0")/../.."
activity=${1:-}; shift || true
extras=$(IFS=,; echo "$*")
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="$activity" -Dstart.extras="$extras" \
  | sed -n '/^=== screen/,/^=== picture/p'

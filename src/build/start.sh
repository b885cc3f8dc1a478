#!/usr/bin/env bash
# Starts the app under Robolectric: bash src/build/start.sh [--user ID] [activity class] [key=value ...]
# e.g. bash src/build/start.sh .ui.login.LoginActivity
#      bash src/build/start.sh --user 10001 .ui.main.MainActivity   (signed in as the seeded user 10001)
set -euo pipefail
cd "$(dirname "$0")/../.."
user=""
if [ "${1:-}" = "--user" ]; then user=${2:?--user needs a user id}; shift 2; fi
activity=${1:-}; shift || true
extras=$(IFS=,; echo "$*")
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="$activity" -Dstart.extras="$extras" -Dstart.user="$user" \
  | sed -n '/^=== screen/,/^=== picture/p'

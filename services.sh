#!/usr/bin/env bash
# Installs what is missing and starts each service that isn't up yet, on this machine: Redis,
# RabbitMQ, Solr (core news, from solr/) and the Cloud Storage stand-in (stubs/). Then waits until
# each answers. Logs go to logs/.
set -e
cd "$(dirname "$0")"
mkdir -p logs

if ! command -v redis-server >/dev/null || ! command -v rabbitmq-server >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q redis-server rabbitmq-server
fi

up() { (exec 3<>"/dev/tcp/localhost/$1") 2>/dev/null; }

await() {
  for _ in $(seq "$3"); do
    if eval "$2"; then return 0; fi
    sleep 1
  done
  echo "$1 did not answer within $3 s; see logs/" >&2
  exit 1
}

up 6379 || redis-server --daemonize yes --dir "$PWD/logs" --logfile "$PWD/logs/redis.log"
up 5672 || rabbitmq-server -detached
up 8983 || (cd solr && nohup mvn -B -q exec:java > ../logs/solr.log 2>&1 &)
up 4443 || nohup java stubs/CloudStorageStandIn.java > logs/stand-in.log 2>&1 &

await Redis "up 6379" 60
await RabbitMQ "rabbitmqctl -q await_startup >/dev/null 2>&1 && up 5672" 120
await "Cloud Storage stand-in" "up 4443" 60
await Solr "curl -sf 'http://localhost:8983/solr/news/select?q=*:*' >/dev/null" 600
echo "services up"

/*
 * Static helpers sharing one lazily created Jedis pool; each call borrows a connection, runs one
 * command and returns it in a finally block, so a failing command still releases its connection.
 */
package rabbit.utils;

import static rabbit.config.Globals.REDIS_HOST;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class Redis {
	private static JedisPool		pool;

	private static synchronized JedisPool getPool() throws Exception {
		if(pool == null) {
			pool = new JedisPool(new JedisPoolConfig(), REDIS_HOST);
		}
		return pool;
	}

	public static void add(String key, String value) throws Exception {
		Jedis jedis = getPool().getResource();
		try {
			// APPEND creates a missing key with the given value, so add(key) with an empty value
			// marks the key present for keyExists.
			jedis.append(key, value);
		} finally {
			getPool().returnResource(jedis);
		}
	}

	public static void add(String key) throws Exception {
		add(key,"");
	}

	public static boolean keyExists(String key) throws Exception {
		Jedis jedis = getPool().getResource();
		try {
			return jedis.exists(key);
		} finally {
			getPool().returnResource(jedis);
		}
	}

	public static void flushAll() throws Exception {
		Jedis jedis = getPool().getResource();
		try {
			jedis.flushAll();
		} finally {
			getPool().returnResource(jedis);
		}
	}
}

/*
 * Holds the fixed settings every stage reads: the project name given to the storage client, local
 * host and port settings for Redis, RabbitMQ and Solr, and the names of the queues that carry work
 * between stages.
 */
package rabbit.config;

public class Globals {

	public static final String PROJECT_NAME = "RabbitInc";

	public static final String REDIS_HOST = "localhost";

	public static final String RABBITMQ_HOST = "localhost";
	public static final int RABBITMQ_PORT = 5672;

	public static final String SOLR_HOST = "localhost";
	public static final int SOLR_PORT = 8983;

	public static final String MQ_PENDING_PARSING = "pending-parsing";
	public static final String MQ_PENDING_NORMALIZATION = "pending-normalization";
	public static final String MQ_SOLR_FLUSHER = "solr-flusher";

}

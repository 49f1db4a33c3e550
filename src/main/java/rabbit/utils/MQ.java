package rabbit.utils;

import static rabbit.config.Globals.RABBITMQ_HOST;
import static rabbit.config.Globals.RABBITMQ_PORT;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

/**
 * One channel is shared by every MQ instance; each instance only supplies the queue name.
 */
public class MQ {
	private String 			queueName;
	private static Channel 	channel;
	
	public MQ(String queueName) {
		this.queueName = queueName;
	}
	
	private static synchronized Channel getClient() throws Exception {
		if(channel == null) {
			ConnectionFactory factory = new ConnectionFactory();
			factory.setHost(RABBITMQ_HOST);
			factory.setPort(RABBITMQ_PORT);
			Connection connection = factory.newConnection();
			channel = connection.createChannel();
		}
		return channel;
	}
	
	public void queue(String data) throws Exception {
		// Publishes to the default exchange, so the queue name is the routing key.
		// The queue is declared first: a message published to a missing queue is dropped.
		getClient().queueDeclare(queueName, true, false, false, null);
		getClient().basicPublish("", queueName, null, data.getBytes("UTF-8"));
	}
	
	public String getMessageWait() throws Exception {
		// Getting from a missing queue would close the channel that every instance shares.
		getClient().queueDeclare(queueName, true, false, false, null);
		while(true) {
			// Auto-ack is on, so a message counts as consumed as soon as it is fetched, even if
			// handling fails.
			GetResponse r = getClient().basicGet(queueName, true); 
			if(r != null) {
				return new String(r.getBody(), "UTF-8");
			}
			// Polls every 100 ms and never returns until a message arrives.
			Thread.sleep(100);
		}
	}
	
	public String getMessage() throws Exception {
		getClient().queueDeclare(queueName, true, false, false, null);
		GetResponse r = getClient().basicGet(queueName, true);
		if(r == null) return null;
		return new String(r.getBody(), "UTF-8");
	}
}

package ram.booster.pro4gb;

interface Memory_Info {
	int getPercent();
	void stopNotification();
}
